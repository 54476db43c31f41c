package app.base;

import androidx.lifecycle.ViewModel;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Subclasses share this one disposables container, and onCleared() clears everything in it at once.
 */
public class DisposableViewModel extends ViewModel {
    public CompositeDisposable disposables = new CompositeDisposable();

    @Override
    protected void onCleared() {
        disposables.clear();
    }
}
