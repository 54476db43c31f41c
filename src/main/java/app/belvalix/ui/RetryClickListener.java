package app.belvalix.ui;

import android.view.View;

import p.f.b.c.f.a.ob2;

public final class RetryClickListener implements View.OnClickListener {
    public final BelvaLixFragment target;

    public RetryClickListener(BelvaLixFragment target) {
        this.target = target;
    }

    /**
     * Passes the whole fragment to the retry handler on every click, whichever view was clicked.
     */
    @Override public final void onClick(View it) {
        ob2.D0(this.target);
    }
}
