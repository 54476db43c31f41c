// Stand-in for the shrunk name of androidx.room.RoomOpenHelper.ValidationResult.
package o.t.k;

import androidx.room.RoomOpenHelper;

public class b extends RoomOpenHelper.ValidationResult {
    public b(boolean isValid, String expectedFoundMsg) {
        super(isValid, expectedFoundMsg);
    }
}
