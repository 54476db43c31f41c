/*
 * Full-screen dialog with two switches: one turns topic notifications on or off, and one makes
 * them silent. onCreateView inflates the layout into a SettingsRowBinding held in binding, which
 * every later method reads. onViewCreated seeds both switches from preferences before attaching
 * listeners. Toggling the on switch subscribes to or unsubscribes from the "general" messaging
 * topic, and SubscriptionResultListener, registered on that task, writes PREF_IS_NOTIF_ON. The
 * silent switch writes PREF_IS_NOTIF_SILENCE directly. Turning notifications off also unchecks,
 * disables and hides the silent switch and its rows.
 */
package app.settings;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.InsetDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.concurrent.Executor;

import p.f.b.c.j.c0;
import p.f.b.c.j.h;
import p.f.b.c.j.j_2;
import p.f.b.c.j.x_2;
import p.f.c.p.f;
import p.f.c.p.r_2;

import kotlin.jvm.internal.Intrinsics;

import valmebex.swedish.R;

import app.base.BaseDialogFragment;
import app.ui.binding.SettingsRowBinding;
import app.util.PrefsStore;

@SuppressLint({"ValidFragment"})
public final class NotificationSettingsDialog extends BaseDialogFragment {
    // Assigned in onCreateView. Reading it earlier through getBinding or the inline checks throws
    // UninitializedPropertyAccessException naming "bind".
    public SettingsRowBinding binding;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Style 1 is DialogFragment.STYLE_NO_TITLE, so the dialog has no title bar, and its look
        // comes from DialogTheme.
        this.setStyle(1, R.style.DialogTheme);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The passed inflater only has to be non-null. The layout is inflated with a fresh
        // inflater from getContext() and no parent, so the root's own layout parameters are not
        // applied.
        if (layoutInflater != null) {
            View inflate = LayoutInflater.from(getContext()).inflate(R.layout.df_notif, (ViewGroup) null);
            // i always holds the ID currently being looked up. If any required view is missing,
            // the error below names it, e.g. a missing switch_silent_notif gives "Missing required
            // view with ID: <package>:id/switch_silent_notif".
            int i = R.id.bgSetNoisyNotif;
            View findViewById = inflate.findViewById(R.id.bgSetNoisyNotif);
            if (findViewById != null) {
                i = R.id.bgSetSubsTopic;
                View findViewById2 = inflate.findViewById(R.id.bgSetSubsTopic);
                if (findViewById2 != null) {
                    i = R.id.btnBack;
                    ImageButton imageButton = (ImageButton) inflate.findViewById(R.id.btnBack);
                    if (imageButton != null) {
                        i = R.id.constraintLayout;
                        ConstraintLayout constraintLayout = (ConstraintLayout) inflate.findViewById(R.id.constraintLayout);
                        if (constraintLayout != null) {
                            // The inflated root is itself the FrameLayout, and it is passed to the
                            // binding in two positions.
                            FrameLayout frameLayout = (FrameLayout) inflate;
                            i = R.id.progressDashboardMenu;
                            ProgressBar progressBar = (ProgressBar) inflate.findViewById(R.id.progressDashboardMenu);
                            if (progressBar != null) {
                                i = R.id.switch_notif_on;
                                SwitchCompat switchCompat = (SwitchCompat) inflate.findViewById(R.id.switch_notif_on);
                                if (switchCompat != null) {
                                    i = R.id.switch_silent_notif;
                                    SwitchCompat switchCompat2 = (SwitchCompat) inflate.findViewById(R.id.switch_silent_notif);
                                    if (switchCompat2 != null) {
                                        i = R.id.textView2;
                                        TextView textView = (TextView) inflate.findViewById(R.id.textView2);
                                        if (textView != null) {
                                            i = R.id.tvInfoSilentNotif;
                                            TextView textView2 = (TextView) inflate.findViewById(R.id.tvInfoSilentNotif);
                                            if (textView2 != null) {
                                                i = R.id.tvInfoSubsTopic;
                                                TextView textView3 = (TextView) inflate.findViewById(R.id.tvInfoSubsTopic);
                                                if (textView3 != null) {
                                                    i = R.id.tvSilentNotif;
                                                    TextView textView4 = (TextView) inflate.findViewById(R.id.tvSilentNotif);
                                                    if (textView4 != null) {
                                                        i = R.id.tvToolbarTitle;
                                                        TextView textView5 = (TextView) inflate.findViewById(R.id.tvToolbarTitle);
                                                        if (textView5 != null) {
                                                            SettingsRowBinding settingsRowBinding = new SettingsRowBinding(frameLayout, findViewById, findViewById2, imageButton, constraintLayout, frameLayout, progressBar, switchCompat, switchCompat2, textView, textView2, textView3, textView4, textView5);
                                                            Intrinsics.checkNotNullExpressionValue(settingsRowBinding, "DfNotifBinding.bind(Layo\u2026R.layout.df_notif, null))");
                                                            this.binding = settingsRowBinding;
                                                            if (settingsRowBinding != null) {
                                                                // The binding's container is the view handed back to
                                                                // the framework as this dialog's content.
                                                                return settingsRowBinding.container;
                                                            }
                                                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                                                            throw null;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            String resourceName = inflate.getResources().getResourceName(i);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        // A null inflater throws through checkNotNullParameter naming "inflater".
        Intrinsics.checkNotNullParameter(null, "inflater");
        throw null;
    }

    @Override
    public void onStart() {
        Window window;
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The base dialog fragment has shown the dialog already; showing it again does nothing.
            dialog.show();
        }
        Dialog dialog2 = getDialog();
        if (dialog2 != null && (window = dialog2.getWindow()) != null) {
            // -1 is MATCH_PARENT for width and height, so the window fills the screen. The
            // transparent ColorDrawable (color 0), inset by 0, replaces the default framed
            // background, so only the layout draws.
            window.setLayout(-1, -1);
            ColorDrawable colorDrawable = new ColorDrawable(0);
            window.setBackgroundDrawable(new InsetDrawable(colorDrawable, 0));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        boolean notifOn;
        boolean notifSilent;
        if (view != null) {
            // A missing view model or preferences falls back to the defaults, notifications on and
            // not silent. On a first launch the on switch is therefore checked and the silent
            // switch unchecked.
            PrefsStore viewModel = getViewModel();
            SharedPreferences prefs;
            if (viewModel != null && (prefs = viewModel.prefs) != null) {
                notifOn = prefs.getBoolean("PREF_IS_NOTIF_ON", true);
            } else {
                notifOn = true;
            }
            PrefsStore viewModel2 = getViewModel();
            SharedPreferences prefs2;
            if (viewModel2 != null && (prefs2 = viewModel2.prefs) != null) {
                notifSilent = prefs2.getBoolean("PREF_IS_NOTIF_SILENCE", false);
            } else {
                notifSilent = false;
            }
            // The switches are seeded before their listeners are attached further down, so this
            // setup does not subscribe, unsubscribe or write any preference.
            if (notifOn) {
                SettingsRowBinding settingsRowBinding = this.binding;
                if (settingsRowBinding != null) {
                    SwitchCompat switchCompat = settingsRowBinding.primarySwitch;
                    Intrinsics.checkNotNullExpressionValue(switchCompat, "bind.switchNotifOn");
                    // When notifications are on, the silent switch keeps its inflated enabled
                    // state and visibility; only the off case changes them.
                    switchCompat.setChecked(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            } else {
                SettingsRowBinding settingsRowBinding2 = this.binding;
                if (settingsRowBinding2 != null) {
                    SwitchCompat switchCompat2 = settingsRowBinding2.primarySwitch;
                    Intrinsics.checkNotNullExpressionValue(switchCompat2, "bind.switchNotifOn");
                    switchCompat2.setChecked(false);
                    // With notifications off, the silent switch and its rows start disabled and
                    // hidden, as the on switch's listener leaves them.
                    settingsRowBinding2.secondarySwitch.setEnabled(false);
                    setSilentViewsVisible(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            }
            // The silent switch is seeded even when notifications are off, so a stored true shows
            // as checked, though the switch is disabled and hidden.
            if (notifSilent) {
                SettingsRowBinding settingsRowBinding3 = this.binding;
                if (settingsRowBinding3 != null) {
                    SwitchCompat switchCompat3 = settingsRowBinding3.secondarySwitch;
                    Intrinsics.checkNotNullExpressionValue(switchCompat3, "bind.switchSilentNotif");
                    switchCompat3.setChecked(true);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            } else {
                SettingsRowBinding settingsRowBinding4 = this.binding;
                if (settingsRowBinding4 != null) {
                    SwitchCompat switchCompat4 = settingsRowBinding4.secondarySwitch;
                    Intrinsics.checkNotNullExpressionValue(switchCompat4, "bind.switchSilentNotif");
                    switchCompat4.setChecked(false);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            }
            SettingsRowBinding settingsRowBinding5 = this.binding;
            if (settingsRowBinding5 != null) {
                settingsRowBinding5.primarySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override // android.widget.CompoundButton.OnCheckedChangeListener
                    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        SwitchCompat switchCompat;
                        boolean enabled = true;
                        // Checking subscribes to "general". PREF_IS_NOTIF_ON is not written here
                        // but by SubscriptionResultListener with action 0, registered on the
                        // returned task.
                        if (isChecked) {
                            h<Void> subscribeTask = FirebaseMessaging.getInstance().subscribeToTopic("general");
                            ((c0) subscribeTask).d(j_2.a, new SubscriptionResultListener<>(0, NotificationSettingsDialog.this));
                            switchCompat = NotificationSettingsDialog.this.getBinding().secondarySwitch;
                            Intrinsics.checkNotNullExpressionValue(switchCompat, "bind.switchSilentNotif");
                        } else {
                            // Unchecking builds its task from FirebaseMessaging's field c and an
                            // r_2 for "general". It adds an x_2 through sourceTask.b.b, calls n()
                            // on the source and registers SubscriptionResultListener with action 1
                            // on the new resultTask; that listener writes PREF_IS_NOTIF_ON as
                            // false.
                            h<f> instanceIdTask = FirebaseMessaging.getInstance().c;
                            r_2 unsubscribeContinuation = new r_2("general");
                            c0 sourceTask = (c0) instanceIdTask;
                            // A null field c throws a NullPointerException before any switch state
                            // changes.
                            if (sourceTask != null) {
                                Executor executor = j_2.a;
                                c0 resultTask = new c0<>();
                                sourceTask.b.b(new x_2<>(executor, unsubscribeContinuation, resultTask));
                                sourceTask.n();
                                resultTask.d(j_2.a, new SubscriptionResultListener<>(1, NotificationSettingsDialog.this));
                                SwitchCompat switchCompat2 = NotificationSettingsDialog.this.getBinding().secondarySwitch;
                                Intrinsics.checkNotNullExpressionValue(switchCompat2, "bind.switchSilentNotif");
                                // If the silent switch was checked, unchecking it fires its own
                                // listener below and stores PREF_IS_NOTIF_SILENCE as false.
                                // Turning notifications off therefore also clears the saved silent
                                // choice.
                                switchCompat2.setChecked(false);
                                switchCompat = NotificationSettingsDialog.this.getBinding().secondarySwitch;
                                Intrinsics.checkNotNullExpressionValue(switchCompat, "bind.switchSilentNotif");
                                enabled = false;
                            } else {
                                throw null;
                            }
                        }
                        // enabled stays true when checking and becomes false when unchecking. The
                        // same flag enables and shows, or disables and hides, the silent switch
                        // and its rows.
                        switchCompat.setEnabled(enabled);
                        NotificationSettingsDialog.this.setSilentViewsVisible(enabled);
                    }
                });
                SettingsRowBinding settingsRowBinding6 = this.binding;
                if (settingsRowBinding6 != null) {
                    settingsRowBinding6.secondarySwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                        @Override // android.widget.CompoundButton.OnCheckedChangeListener
                        public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                            PrefsStore viewModel;
                            boolean silent;
                            if (isChecked) {
                                // Without a view model the choice is not saved, though the switch
                                // still shows it.
                                viewModel = NotificationSettingsDialog.this.getViewModel();
                                if (viewModel == null) {
                                    return;
                                }
                                silent = true;
                            } else {
                                viewModel = NotificationSettingsDialog.this.getViewModel();
                                if (viewModel == null) {
                                    return;
                                }
                                silent = false;
                            }
                            // The silent choice goes to putBoolean2 as soon as the switch changes,
                            // without waiting on any topic task as the on switch does.
                            viewModel.putBoolean2("PREF_IS_NOTIF_SILENCE", silent);
                        }
                    });
                    SettingsRowBinding settingsRowBinding7 = this.binding;
                    if (settingsRowBinding7 != null) {
                        // closeButton and contentFrame both dismiss the dialog; codes 0 and 1
                        // select DialogButtonListener branches that each call dismiss.
                        settingsRowBinding7.closeButton.setOnClickListener(new DialogButtonListener(0, this));
                        SettingsRowBinding settingsRowBinding8 = this.binding;
                        if (settingsRowBinding8 != null) {
                            settingsRowBinding8.contentFrame.setOnClickListener(new DialogButtonListener(1, this));
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
        } else {
            // A null view throws through checkNotNullParameter naming "view".
            Intrinsics.checkNotNullParameter(null, "view");
            throw null;
        }
    }

    @Override
    public void onDestroyView() {
        // Only defers to the base class; binding is not cleared, so it keeps referring to the old
        // views until onCreateView assigns a new one.
        super.onDestroyView();
    }

    // Non-null accessor used by the switch listeners; it throws
    // UninitializedPropertyAccessException naming "bind" if called before onCreateView has set
    // binding.
    public final SettingsRowBinding getBinding() {
        SettingsRowBinding settingsRowBinding = this.binding;
        if (settingsRowBinding != null) {
            return settingsRowBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("bind");
        throw null;
    }

    // Shows the subtitle, top divider, caption and silent switch, or sets them to GONE so they
    // take no space. It changes visibility only; callers set the switch's enabled state
    // themselves.
    public final void setSilentViewsVisible(boolean visible) {
        SettingsRowBinding settingsRowBinding = this.binding;
        if (settingsRowBinding != null) {
            settingsRowBinding.subtitleView.setVisibility(visible ? View.VISIBLE : View.GONE);
            SettingsRowBinding settingsRowBinding2 = this.binding;
            if (settingsRowBinding2 != null) {
                settingsRowBinding2.topDivider.setVisibility(visible ? View.VISIBLE : View.GONE);
                SettingsRowBinding settingsRowBinding3 = this.binding;
                if (settingsRowBinding3 != null) {
                    settingsRowBinding3.captionView.setVisibility(visible ? View.VISIBLE : View.GONE);
                    SettingsRowBinding settingsRowBinding4 = this.binding;
                    if (settingsRowBinding4 != null) {
                        settingsRowBinding4.secondarySwitch.setVisibility(visible ? View.VISIBLE : View.GONE);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
    }
}
