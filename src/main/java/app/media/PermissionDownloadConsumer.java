/*
 * Acts on a storage permission result for the fragment's current media item. When granted, it
 * builds a folder path under the app's files directory and a file name from the item's title. It
 * then passes the item's media URI, that path and the name to p.c.a.e.a, wraps the result in
 * p.c.a.e and attaches a ProgressLogger and a DownloadCompleteTask. The object is then added
 * through p.c.e.a.a(), numbered from a counter there, and submitted through one of two fields
 * chosen by its priority. A denied result is only logged, and a missing context or metadata throws
 * instead of proceeding.
 */
package app.media;

import android.content.Context;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.MediaMetadataCompat;

import java.io.File;

import app.model.Station;
import timber.log.Timber;
import io.reactivex.functions.Consumer;

import kotlin.jvm.internal.Intrinsics;

public final class PermissionDownloadConsumer<T> implements Consumer<Object> {
    /**
     * Supplies the context for the files directory and currentMetadata for the title and media
     * URI.
     */
    public final PlayerFragment fragment;
    public final Station station;

    @Override // io.reactivex.functions.Consumer
    public void accept(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null result fails this check; false skips to the log line at the end.
        Intrinsics.checkNotNullExpressionValue(bool, "granted");
        if (bool.booleanValue()) {
            StringBuilder dirBuilder = new StringBuilder();
            Context context = this.fragment.getContext();
            if (context != null) {
                // The folder is <filesDir>/SpeakPunjabi under the app's internal storage; a
                // detached fragment has a null context and throws above instead.
                dirBuilder.append(context.getFilesDir());
                dirBuilder.append("/SpeakPunjabi");
                String dirPath = dirBuilder.toString();
                File file = new File(dirPath);
                StringBuilder nameBuilder = new StringBuilder();
                MediaMetadataCompat mediaMetadataCompat = this.fragment.currentMetadata;
                if (mediaMetadataCompat != null) {
                    MediaDescriptionCompat description = mediaMetadataCompat.getDescription();
                    Intrinsics.checkNotNullExpressionValue(description, "mediaMetadata!!.description");
                    // The name is the title plus ".mp3", so "Lesson 1" becomes "Lesson 1.mp3"; a
                    // null title becomes "null.mp3" because StringBuilder appends null as that
                    // text.
                    nameBuilder.append(description.getTitle());
                    nameBuilder.append(".mp3");
                    String fileName = nameBuilder.toString();
                    // The folder is created before submission; mkdir makes only the last path
                    // segment, and its result is not checked.
                    if (!file.exists()) {
                        file.mkdir();
                    }
                    Timber.d(file.getPath(), new Object[0]);
                    // currentMetadata is read again here, so it must still be set; if it has
                    // become null since the first read, this throws.
                    MediaMetadataCompat mediaMetadataCompat2 = this.fragment.currentMetadata;
                    if (mediaMetadataCompat2 != null) {
                        MediaDescriptionCompat description2 = mediaMetadataCompat2.getDescription();
                        Intrinsics.checkNotNullExpressionValue(description2, "mediaMetadata!!.description");
                        // String.valueOf turns a null media URI into the text "null" rather than
                        // failing.
                        p.c.a.e.a requestBuilder = new p.c.a.e.a<>(String.valueOf(description2.getMediaUri()), file.getPath(), fileName);
                        requestBuilder.c = "downloadAudio";
                        requestBuilder.a = p.c.a.h.MEDIUM;
                        p.c.a.e request = new p.c.a.e<>(requestBuilder);
                        request.D = new ProgressLogger();
                        request.F = new DownloadCompleteTask(this, file, fileName);
                        p.c.e.a queue = p.c.e.a.a();
                        if (queue != null) {
                            // A failure while adding is printed, and execution still goes on to
                            // number and submit the object.
                            try {
                                queue.a.add(request);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            try {
                                // Each submission takes the next value of the shared counter b, so
                                // later ones get higher numbers.
                                request.e = queue.b.incrementAndGet();
                                p.c.a.h priority = request.b;
                                // Only IMMEDIATE priority goes through field b of p.c.b.b.a().a;
                                // every other priority goes through field a. Any failure in
                                // numbering or submitting is printed, and the method returns.
                                if (priority == p.c.a.h.IMMEDIATE) {
                                    ((p.c.b.c_2) p.c.b.b.a().a).b.submit(new p.c.e.d(request));
                                    return;
                                } else {
                                    ((p.c.b.c_2) p.c.b.b.a().a).a.submit(new p.c.e.d(request));
                                    return;
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                return;
                            }
                        } else {
                            // A null result from p.c.e.a.a() ends here with a
                            // NullPointerException.
                            throw null;
                        }
                    } else {
                        Intrinsics.throwNpe();
                        throw null;
                    }
                } else {
                    Intrinsics.throwNpe();
                    throw null;
                }
            } else {
                Intrinsics.throwNpe();
                throw null;
            }
        } else {
            // On denial nothing is created or submitted; the denial is only logged.
            Timber.d("CAMERA, READ_EXTERNAL_STORAGE denied!", new Object[0]);
        }
    }

    public PermissionDownloadConsumer(PlayerFragment playerFragment, Station station) {
        this.fragment = playerFragment;
        this.station = station;
    }
}
