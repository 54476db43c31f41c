/*
 * Epoxy model for a notification row that adds optional hooks on top of NotifModelBase. The bound
 * listener runs after bind, and the listener held in visibilityChangedListener runs on unbind.
 * Debug checks before and after binding compare the model's state with the state recorded when it
 * was added to a controller. Equality and hashing cover listener presence, the Track and editMode,
 * so any change to them counts as a change of state.
 */
package app.notif;

import android.content.Context;
import android.view.ViewParent;

import app.model.Track;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityChangedListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import valmebex.swedish.R;

public class NotifModel extends NotifModelBase implements GeneratedModel {
    public OnModelBoundListener<NotifModel, ViewHolder> boundListener;
    /**
     * Holds the OnModelUnboundListener that unbind calls.
     */
    public OnModelUnboundListener<NotifModel, ViewHolder> visibilityChangedListener;
    public OnModelVisibilityStateChangedListener<NotifModel, ViewHolder> detachedListener;
    public OnModelVisibilityChangedListener<NotifModel, ViewHolder> visibilityStateListener;



    public NotifModel(Context context){
        super(context);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        OnModelBoundListener<NotifModel, ViewHolder> listener = this.boundListener;
        if (listener != null) {
            // The cast assumes Epoxy passes this model's own ViewHolder as object.
            listener.onModelBound(this, (NotifModelBase.ViewHolder)object, position);
        }

        // The check follows the listener, so a change the listener makes to the model during bind
        // is also reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_notif;
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int position) {
        // Fails with this message if the model's state differs from the one recorded when it was
        // added to the controller.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Runs after the add and records the controller and the state that the bind-time checks
        // compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof NotifModel)) {
            return false;
        } else if (!super.equals(o)) {
            return false;
        } else {
            NotifModel other = (NotifModel)o;
            // Listeners are compared only by whether each is set, never by identity; the Track is
            // compared with equals, and two null Tracks count as equal.
            if ((this.boundListener == null) != (other.boundListener == null)) {
                return false;
            } else if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
                return false;
            } else if ((this.detachedListener == null) != (other.detachedListener == null)) {
                return false;
            } else if ((this.visibilityStateListener == null) != (other.visibilityStateListener == null)) {
                return false;
            } else {
                Track model = this.notificationModel;
                if (model != null) {
                    if (!model.equals(other.notificationModel)) {
                        return false;
                    }
                } else if (other.notificationModel != null) {
                    return false;
                }

                return this.editMode == other.editMode;
            }
        }
    }

    @Override
    public int hashCode() {
        // Mirrors equals: each listener adds 1 if set and 0 if not, mixed by 31. With base hash h,
        // no listeners, a null Track and editMode true, this gives h*31^6 + 1, wrapping silently
        // on int overflow.
        int result = ((((super.hashCode() * 31 + (this.boundListener != null ? 1 : 0)) * 31
                + (this.visibilityChangedListener == null ? 0 : 1)) * 31
                + (this.detachedListener != null ? 1 : 0)) * 31
                + (this.visibilityStateListener != null ? 1 : 0)) * 31;
        Track model = this.notificationModel;
        return (result + (model != null ? model.hashCode() : 0)) * 31 + (this.editMode ? 1 : 0);
    }

    @Override
    public NotifModel id(long id) {
        // Returns this typed as NotifModel so chained calls keep the concrete type.
        super.id(id);
        return this;
    }

    @Override
    public void unbind(NotifModelBase.ViewHolder holder) {
        OnModelUnboundListener<NotifModel, ViewHolder> listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }

    }

    @Override
    public ViewHolder createNewHolder(ViewParent parent) {
        // Each call returns a new holder; the parent is not used.
        return new NotifModelBase.ViewHolder();
    }

    // onMutation is protected in EpoxyModel: the controllers, in other packages, call it through here.
    public void callOnMutation() {
        onMutation();
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // The text starts with EM_Notif_ and ends with the base model's own toString.
        builder.append("EM_Notif_{notificationModel=").append(this.notificationModel).append(", editMode=").append(this.editMode).append("}");
        builder.append(super.toString());
        return builder.toString();
    }
}
