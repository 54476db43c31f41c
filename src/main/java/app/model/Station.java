/*
 * Holds one station as Gson fills it from the server JSON, mapping streamURL and imageURL to
 * streamUrl and imageUrl and every other key to the field of the same name. Each String starts
 * empty and its setter throws on null; active starts false and position at zero.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class Station {
    public int position;

    @SerializedName("id")
    public String id = "";
    @SerializedName("name")
    public String name = "";
    @SerializedName("streamURL")
    public String streamUrl = "";
    @SerializedName("imageURL")
    public String imageUrl = "";
    @SerializedName("desc")
    public String desc = "";
    @SerializedName("longDesc")
    public String longDesc = "";
    /**
     * Gson still reads unannotated fields under their own names, so JSON keys named note, active
     * or position would fill them.
     */
    public String note = "";
    public boolean active;

    public final void setId(String value) {
        if (value != null) {
            this.id = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setName(String value) {
        if (value != null) {
            this.name = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setStreamUrl(String value) {
        if (value != null) {
            this.streamUrl = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setImageUrl(String value) {
        if (value != null) {
            this.imageUrl = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setDesc(String value) {
        if (value != null) {
            this.desc = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setLongDesc(String value) {
        if (value != null) {
            this.longDesc = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    public final void setNote(String value) {
        if (value != null) {
            this.note = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    /**
     * Unlike the String setters, this accepts any int, including negatives.
     */
    public final void setPosition(int value) {
        this.position = value;
    }
}
