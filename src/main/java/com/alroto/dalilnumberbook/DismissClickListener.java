/*
 * Dialog button listener that closes whichever dialog it is attached to. A single shared instance
 * is enough because it keeps no state.
 */
package com.alroto.dalilnumberbook;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {

    public static final DismissClickListener instance = new DismissClickListener();

    private DismissClickListener() {
        super();
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
    }
}
