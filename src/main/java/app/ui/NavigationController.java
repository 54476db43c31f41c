package app.ui;

import java.util.ArrayList;

import app.util.PrefsStore;

import o.l.a.j_2;
import o.l.a.k;

import valmebex.punjabi.ui.A_Main;

public final class NavigationController {
    public final A_Main activity;
    public j_2.b backStackListener;
    public final j_2 fragmentManager;
    public final PrefsStore prefs;

    /**
     * Logs the zero-based index of the top entry, which is one less than the entry count.
     */
    public final void logShownFragmentIndex() {
        Object[] noArgs = new Object[0];
        z.a.a.d.a("index of shown fragment: " + (this.fragmentManager.c() - 1), noArgs);
    }

    public NavigationController(A_Main activity) {
        super();

        this.activity = activity;
        j_2 supportFragmentManager = this.activity.n();
        u.p.c.g.b(supportFragmentManager, "activity.supportFragmentManager");
        this.fragmentManager = supportFragmentManager;
        this.prefs = new PrefsStore(this.activity);
        // The listener reads this controller's fragment manager and prefs, so it is created after
        // both are set.
        this.backStackListener = new BackStackListener(this);
        k manager = (k) this.fragmentManager;
        j_2.b backStackListener = this.backStackListener;
        // The listener list is created on first registration. The listener is then appended to it.
        if (manager.r == null) {
            manager.r = new ArrayList<>();
        }

        manager.r.add(backStackListener);
    }
}
