// Stand-in for the shrunk name of RxPermissions: b(...) is request(...), and its h(consumer) is subscribe.
package p.j.a;

import androidx.fragment.app.Fragment;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

public class e extends RxPermissions {
    public e(Fragment fragment) { super(fragment); }

    public Request b(String... permissions) { return new Request(request(permissions)); }

    public static final class Request {
        private final Observable<Boolean> observable;

        Request(Observable<Boolean> observable) { this.observable = observable; }

        public s.b.j.b h(s.b.l.b consumer) {
            final Disposable disposable = observable.subscribe(consumer);
            return new s.b.j.b() {
                @Override public void dispose() { disposable.dispose(); }
                @Override public boolean isDisposed() { return disposable.isDisposed(); }
            };
        }
    }
}
