/*
 * Closes the fragment given at construction through AppHelpers.closeFragment each time the
 * attached view is clicked.
 */
package app.belvalix.ui;

import android.view.View;

import app.util.AppHelpers;

public final class RetryClickListener implements View.OnClickListener {
    public final BelvaLixFragment target;

    public RetryClickListener(BelvaLixFragment target) {
        this.target = target;
    }

    @Override public final void onClick(View it) {
        AppHelpers.closeFragment(this.target);
    }
}
