/*
 * Gate screen that forwards to mainscearchactivity once a runtime permission is held. On API
 * levels above S, the permission is checked at startup and requested through an
 * ActivityResultLauncher when the button is pressed. On older levels the screen forwards straight
 * away. The launcher is registered as a field initializer because the Activity Result API requires
 * registration before the activity starts.
 */
package com.alroto.dalilnumberbook;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

public class notiftionactivity extends AppCompatActivity {
    /**
     * A denial does nothing, so the user stays on this screen and can press the button again.
     */
    private void onPermissionResult(Boolean isGranted) {
        if (isGranted) {
            startActivity(new Intent(this, mainscearchactivity.class));
            finish();
        }
    }

    private ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                onPermissionResult(isGranted);
    });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notiftionactivity);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S){
            if (ContextCompat.checkSelfPermission(this, StringDecryptor.decrypt(new byte[]{},
                    new byte[]{})) == PackageManager.PERMISSION_GRANTED) {
                // The permission is already granted, so the screen is skipped and finished, which
                // keeps Back from returning to it.
                startActivity(new Intent(this, mainscearchactivity.class));
                finish();

            }
        }else  {
            // At or below S the permission is never requested.
            startActivity(new Intent(this, mainscearchactivity.class));
            finish();

        }



        Button b = findViewById(R.id.button);
        b.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Launches the request only when the permission is not yet granted. At or below S
                // the button does nothing, although finish() has already been called by then.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S){
                    if (ContextCompat.checkSelfPermission(notiftionactivity.this, StringDecryptor.decrypt(new byte[]{},
                            new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                        permissionLauncher.launch(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }
                }
            }
        });
    }

}
