/*
 * Runs the splash screen's startup sequence: count launches, possibly ask for a Play review, check
 * for a Play update, then open one of two activities after a delay. onCreate writes a preference
 * value and calls checkLaunchCount. On launch counts 3 and 6 that goes through requestReview and
 * launchReviewFlow, and both of these end in checkForAppUpdate; other counts go there directly.
 * checkForAppUpdate passes the update info to onUpdateInfo, which either starts an immediate
 * update with request code 2 or calls launchNextScreen, and a failed lookup also calls
 * launchNextScreen. onActivityResult moves on to launchNextScreen when that update flow returns
 * anything other than RESULT_OK.
 */
package com.alroto.dalilnumberbook;

import android.content.Intent;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

public class ActivitySplash extends AppCompatActivity {

    /**
     * Set in requestReview and read by launchReviewFlow, so requestReview must run first.
     */
    ReviewManager reviewManager;
    private void launchNextScreen() {
        // The handler uses the calling thread's looper, so the runnable runs on that thread after
        // 1000 ms.
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // On SDK levels above S, a missing permission sends the user to notiftionactivity;
                // otherwise, and on older levels, the user goes to mainscearchactivity. finish
                // removes the splash so that Back does not return to it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S &&
                        androidx.core.content.ContextCompat.checkSelfPermission(ActivitySplash.this,
                                StringDecryptor.decrypt(new byte[]{}, new byte[]{})) != PackageManager.PERMISSION_GRANTED) {
                    startActivity(new Intent(ActivitySplash.this, notiftionactivity.class));
                    finish();
                } else {
                    startActivity(new Intent(ActivitySplash.this, mainscearchactivity.class));
                    finish();
                }
            }
        }, 1000);
    }


    public void checkForAppUpdate() {
        final com.google.android.play.core.appupdate.AppUpdateManager manager = com.google.android.play.core.appupdate.AppUpdateManagerFactory.create(ActivitySplash.this);
        com.google.android.play.core.tasks.Task task = manager.getAppUpdateInfo();
        // Success passes the update info on to onUpdateInfo; failure is handled by the listener
        // further down.
        task.addOnSuccessListener(new com.google.android.play.core.tasks.OnSuccessListener() {
            @Override
            public final void onSuccess(Object result) {
                onUpdateInfo(manager, (com.google.android.play.core.appupdate.AppUpdateInfo) result);
            }
        });
        task.addOnCompleteListener(new com.google.android.play.core.tasks.OnCompleteListener<com.google.android.play.core.appupdate.AppUpdateInfo>() {
            @Override
            public void onComplete(com.google.android.play.core.tasks.Task<com.google.android.play.core.appupdate.AppUpdateInfo> task) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        });
        task.addOnFailureListener(new com.google.android.play.core.tasks.OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage();
                // A failure to get update info still moves on, so startup does not stall.
                launchNextScreen();
            }
        });
    }
    public void onUpdateInfo(com.google.android.play.core.appupdate.AppUpdateManager manager, com.google.android.play.core.appupdate.AppUpdateInfo result) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        // Only UPDATE_AVAILABLE starts a flow; every other availability state moves straight on.
        if (result.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            try {
                // Request code 2 is the value onActivityResult checks for.
                manager.startUpdateFlowForResult(result, AppUpdateType.IMMEDIATE, ActivitySplash.this, 2);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
                // If the update flow cannot start, the app moves on as if no update had been
                // found.
                launchNextScreen();
            }
        } else {
            launchNextScreen();
        }
    }

    // The immediate update was cancelled or failed: go on to the next screen.
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK result does not call launchNextScreen here.
        if (requestCode == 2 && resultCode != RESULT_OK) {
            launchNextScreen();
        }
    }

    public void launchReviewFlow(ReviewInfo reviewInfo) {
        com.google.android.play.core.tasks.Task<Void> flow = reviewManager.launchReviewFlow(this, reviewInfo);
        flow.addOnCompleteListener(new com.google.android.play.core.tasks.OnCompleteListener<Void>() {
            @Override
            public void onComplete(com.google.android.play.core.tasks.Task<Void> task) {
               // Runs whether or not the review flow succeeded, so the update check always
               // follows.
               checkForAppUpdate();
            }
        });
    }

    public void requestReview() {
        reviewManager = com.google.android.play.core.review.ReviewManagerFactory.create(this);

        // The request goes through a second manager from the factory, while the field keeps the
        // first one for launchReviewFlow.
        com.google.android.play.core.tasks.Task<ReviewInfo> request = com.google.android.play.core.review.ReviewManagerFactory.create(this).requestReviewFlow();
        request.addOnCompleteListener(new com.google.android.play.core.tasks.OnCompleteListener<ReviewInfo>() {
            @Override
            public void onComplete(com.google.android.play.core.tasks.Task<ReviewInfo> task) {
                if (task.isSuccessful()) {
                    ReviewInfo reviewInfo = task.getResult();
                    launchReviewFlow(reviewInfo);
                } else {
                    //Error
                    checkForAppUpdate();
                }
            }
        });
    }

    // Asks for a review on the third and sixth launch, otherwise checks for an update.
    public void checkLaunchCount() {
        // The new count is the stored value plus one and is written back as decimal text. For
        // example, a stored 2 becomes 3 and triggers a review request, while a stored 3 becomes 4
        // and falls through to the update check.
        int currentLaunchCount = PreferenceHelper.getIntPreference(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), ActivitySplash.this) + 1;
        PreferenceHelper.putStringPreference(
                StringDecryptor.decrypt(new byte[]{}, new byte[]{}), currentLaunchCount + "", ActivitySplash.this);
        if (currentLaunchCount == 3 || currentLaunchCount == 6) {
            requestReview();
        } else {
            checkForAppUpdate();
        }
    }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_splash);

            ImageView logoImageView = findViewById(R.id.logo);

            // Opens a private preferences file and stores the int 1 under a decoded key before the
            // launch count is handled.
            SharedPreferences preferences = getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
            editor.apply();

            checkLaunchCount();
        }
    }
