/*
 * On tap, requests both external-storage permissions through RxPermissions. If they are granted,
 * it opens a chooser to share a plain-text message built from the current item's title, a string
 * resource and a web address ending in the app's package name. The subscription is handed to the
 * fragment's addDisposable instead of being kept here. Denial is only logged.
 */
package app.media;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.StrictMode;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;
import android.view.View;

import java.lang.reflect.Method;

import valmebex.swedish.R;

import app.base.BaseFragment;
import timber.log.Timber;
import com.tbruyelle.rxpermissions2.RxPermissions;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class ShareClickListener implements View.OnClickListener {
    public final PlayerFragment fragment;

    public ShareClickListener(PlayerFragment playerFragment) {
        this.fragment = playerFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        RxPermissions rxPermissions = new RxPermissions(this.fragment);
        BaseFragment baseFragment2 = this.fragment;
        Disposable disposable = rxPermissions.request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE").subscribe(new Consumer<Object>() {
            @Override // io.reactivex.functions.Consumer
            public final void accept(Object obj) {
                // RxPermissions emits a single Boolean for the combined request, which is true
                // only if every listed permission was granted.
                Boolean bool = (Boolean) obj;
                Intrinsics.checkNotNullExpressionValue(bool, "granted");
                if (bool.booleanValue()) {
                    PlayerFragment playerFragment = ShareClickListener.this.fragment;
                    if (playerFragment == null) {
                        throw null;
                    }
                    Intent intent = new Intent();
                    StringBuilder shareText = new StringBuilder("I'm listening to ");
                    MediaMetadataCompat mediaMetadataCompat = playerFragment.currentMetadata;
                    // Nothing is shared before an item has played, because the share text needs the
                    // current metadata.
                    if (mediaMetadataCompat == null) {
                        return;
                    }
                    MediaDescriptionCompat description = mediaMetadataCompat.getDescription();
                    Intrinsics.checkNotNullExpressionValue(description, "mediaMetadata!!.description");
                    shareText.append(description.getTitle()).append(" on ");
                    Activity activity = playerFragment.getActivity();
                    // A detached fragment has no activity or context, and either lookup then
                    // throws a NullPointerException instead of sharing.
                    if (activity == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    shareText.append(activity.getString(R.string.share_text)).append("\n\n")
                            .append("https://play.google.com/store/apps/details?id=");
                    Context context = playerFragment.getContext();
                    if (context == null) {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                    Intrinsics.checkNotNullExpressionValue(context, "context!!");
                    intent.putExtra("android.intent.extra.TEXT", shareText.append(context.getPackageName()).toString());
                    intent.setType("text/plain");
                    intent.setAction("android.intent.action.SEND");
                    if (Build.VERSION.SDK_INT >= 24) {
                        try {
                            Method method = StrictMode.class.getMethod("disableDeathOnFileUriExposure");
                            Intrinsics.checkNotNullExpressionValue(method, "StrictMode::class.java.g\u2026eDeathOnFileUriExposure\")");
                            method.invoke(null);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // createChooser shows the picker with the title "Share with" on every share
                    // rather than letting a default app take it.
                    playerFragment.startActivity(Intent.createChooser(intent, "Share with"));
                } else {
                    Timber.d("CAMERA, READ_EXTERNAL_STORAGE denied!", new Object[0]);
                }
            }
        });
        Intrinsics.checkNotNullExpressionValue(disposable, "RxPermissions(this)\n    \u2026     }\n                })");
        // The disposable is handed to the fragment, so the pending permission subscription is
        // owned there rather than by this listener.
        baseFragment2.addDisposable(disposable);
    }
}
