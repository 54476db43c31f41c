// Stand-in for a class the shrinker merged from several libraries' statics: each member hands on to the real one
// (E = Room.databaseBuilder, J = CursorUtil.getColumnIndexOrThrow, d0 = ViewModelKt.getViewModelScope).
package o.b.k;

import android.content.Context;
import android.database.Cursor;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.room.RoomDatabase;
import androidx.room.util.CursorUtil;

import kotlinx.coroutines.CoroutineScope;

import o.t.j_2;

public final class r_2 {
    public static <T extends RoomDatabase> j_2.a<T> E(Context context, Class<T> databaseClass, String name) {
        return new j_2.a<>(context, databaseClass, name);
    }

    public static int J(Cursor cursor, String column) {
        return CursorUtil.getColumnIndexOrThrow(cursor, column);
    }

    public static CoroutineScope d0(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }
}
