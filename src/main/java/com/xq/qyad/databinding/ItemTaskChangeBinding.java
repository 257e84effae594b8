/*
 * Wraps item_task_change, a LinearLayout with three TextViews for a day, a status mark and a
 * status text. inflate builds the tree, adds it to a parent if asked, and hands it to bind. bind
 * finds each child once and keeps it in a final field.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nnjj.dmqs.R;

/**
 * Holds the views of item_task_change; bind finds each one once.
 */
public final class ItemTaskChangeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dayText;
  @NonNull
  public final TextView statusIcon;
  @NonNull
  public final TextView statusText;

  public ItemTaskChangeBinding(@NonNull LinearLayout rootView, @NonNull TextView dayText,
      @NonNull TextView statusIcon, @NonNull TextView statusText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.statusIcon = statusIcon;
    this.statusText = statusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the parent only supplies layout params. With attachToParent
    // true the parent must not be null, since addView is called on it.
    View root = inflater.inflate(R.layout.item_task_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskChangeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.day_text;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.status_icon;
      TextView statusIcon = rootView.findViewById(id);
      if (statusIcon == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type fails with
      // ClassCastException after all three lookups have passed.
      return new ItemTaskChangeBinding((LinearLayout) rootView, dayText, statusIcon, statusText);
    }
    // Reached only by a break. getResourceName turns the last id tried into the name in the
    // exception text; for example, status_icon when day_text was found but status_icon was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
