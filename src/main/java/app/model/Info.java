/*
 * Holds an entry's position and seven text fields, each a String that starts empty and whose
 * setter throws on null. The getter and setter pairs under other names read and write imageUrl,
 * longDesc and url, either directly or through their checked setters, so both names always reach
 * one field.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class Info {

    /**
     * Has no setter and starts at zero; callers assign it directly.
     */
    public int position;

    /**
     * A default of "" means an unset field reads as empty text, but the public fields can still be
     * assigned null directly, which bypasses the setters' check.
     */
    public String code = "";
    public String label = "";
    public String desc = "";
    public String url = "";
    public String imageUrl = "";
    public String longDesc = "";
    public String note = "";

    public final void setLabel(String value) {
        if (value != null) {
            this.label = value;
        } else {
            // A null value makes the Kotlin null check throw, so the field keeps its old value;
            // the throw after it is not reached.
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

    public final void setUrl(String value) {
        if (value != null) {
            this.url = value;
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

    public final void setCode(String value) {
        if (value != null) {
            this.code = value;
        } else {
            Intrinsics.checkNotNullParameter(null, "<set-?>");
            throw null;
        }
    }

    // The fields under the names the player's bookmark button uses: image_url = imageUrl,
    // num = longDesc, rate = url (the stream URL).
    public final String getImage_url() {
        return imageUrl;
    }

    public final void setImage_url(String value) {
        // Delegating keeps the null check, so a null passed through the alias throws just as
        // setImageUrl does.
        setImageUrl(value);
    }

    public final String getNum() {
        return longDesc;
    }

    public final void setNum(String value) {
        setLongDesc(value);
    }

    public final String getRate() {
        return url;
    }

    public final void setRate(String value) {
        setUrl(value);
    }
}
