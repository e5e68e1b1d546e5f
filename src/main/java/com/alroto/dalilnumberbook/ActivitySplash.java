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

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.a;

public class ActivitySplash extends AppCompatActivity {

    a reviewManager;
    private void launchNextScreen() {
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S &&
                        androidx.core.content.a.a(ActivitySplash.this,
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
        final e.b.b.d.a.a.b manager = e.b.b.d.a.a.c_2.a(ActivitySplash.this);
        com.google.android.play.core.tasks.d_2 task = manager.a();
        task.d(new com.google.android.play.core.tasks.c_2() {
            @Override
            public final void a(Object result) {
                onUpdateInfo(manager, (e.b.b.d.a.a.a) result);
            }
        });
        task.a(new com.google.android.play.core.tasks.a<e.b.b.d.a.a.a>() {
            @Override
            public void a(com.google.android.play.core.tasks.d_2<e.b.b.d.a.a.a> task) {
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                StringDecryptor.decrypt(new byte[]{}, new byte[]{});
            }
        });
        task.b(new com.google.android.play.core.tasks.b() {
            @Override
            public void b(Exception e) {
                String TAG = StringDecryptor.decrypt(new byte[]{}, new byte[]{});
                String message = StringDecryptor.decrypt(new byte[]{}, new byte[]{}) + e.getMessage();
                launchNextScreen();
            }
        });
    }
    public void onUpdateInfo(e.b.b.d.a.a.b manager, e.b.b.d.a.a.a result) {
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        StringDecryptor.decrypt(new byte[]{}, new byte[]{});
        if (result.c() == 2) {
            try {
                manager.b(result, 1, ActivitySplash.this, 2);
            } catch (IntentSender.SendIntentException e) {
                e.printStackTrace();
            }
        } else {
            launchNextScreen();
        }
    }

    public void launchReviewFlow(ReviewInfo reviewInfo) {
        com.google.android.play.core.tasks.d_2<Void> flow = reviewManager.a(this, reviewInfo);
        flow.a(new com.google.android.play.core.tasks.a<Void>() {
            @Override
            public void a(com.google.android.play.core.tasks.d_2<Void> task) {
               checkForAppUpdate();
            }
        });
    }

    public void requestReview() {
        reviewManager = com.google.android.play.core.review.b.a(this);

        com.google.android.play.core.tasks.d_2<ReviewInfo> request = com.google.android.play.core.review.b.a(this).b();
        request.a(new com.google.android.play.core.tasks.a<ReviewInfo>() {
            @Override
            public void a(com.google.android.play.core.tasks.d_2<ReviewInfo> task) {
                if (task.i()) {
                    ReviewInfo reviewInfo = task.g();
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

            SharedPreferences preferences = getSharedPreferences(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putInt(StringDecryptor.decrypt(new byte[]{}, new byte[]{}), 1);
            editor.apply();

            checkLaunchCount();
        }
    }
