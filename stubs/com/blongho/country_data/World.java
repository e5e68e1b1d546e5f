// Stand-in for the worldCountryData library's World (not served): hands on to the flags that ccp ships.
package com.blongho.country_data;

import android.content.Context;

import com.hbb20.CCPCountry;
import com.hbb20.CountryCodePicker;

public final class World {
    private static Context context;

    private World() {
    }

    public static void init(Context context) {
        World.context = context.getApplicationContext();
    }

    /** The drawable id of the flag of the country with this ISO name code, or 0 where none is known. */
    public static int getFlagOf(String nameCode) {
        CCPCountry country = CCPCountry.getCountryForNameCodeFromLibraryMasterList(
                context, CountryCodePicker.Language.ENGLISH, nameCode);
        return country == null ? 0 : country.getFlagID();
    }
}
