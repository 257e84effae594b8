/*
 * Wraps item_task_sign, a LinearLayout with a tag text, an icon, a done mark, a day text and a
 * label. Both inflate overloads produce the view tree and hand it to bind. bind finds the five
 * children by ID, one after another, and returns a binding whose final fields hold them; getRoot
 * returns the LinearLayout.
 */
package com.xq.qyad.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.nnjj.dmqs.R;

/**
 * Holds the views of item_task_sign; bind finds each one once.
 */
public final class ItemTaskSignBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView dayText;
  @NonNull
  public final ImageView doneMark;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView label;
  @NonNull
  public final TextView tagText;

  public ItemTaskSignBinding(@NonNull LinearLayout rootView, @NonNull TextView dayText,
      @NonNull ImageView doneMark, @NonNull ImageView icon, @NonNull TextView label,
      @NonNull TextView tagText) {
    this.rootView = rootView;
    this.dayText = dayText;
    this.doneMark = doneMark;
    this.icon = icon;
    this.label = label;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false keeps inflate from attaching, so addView below is the only
    // attach. With attachToParent true and a null parent, the call fails there.
    View root = inflater.inflate(R.layout.item_task_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSignBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first miss. If icon is absent, done_mark, day_text and label are not
    // searched, and id still holds icon for the message.
    missingId: {
      id = R.id.tag_text;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.done_mark;
      ImageView doneMark = rootView.findViewById(id);
      if (doneMark == null) {
        break missingId;
      }

      id = R.id.day_text;
      TextView dayText = rootView.findViewById(id);
      if (dayText == null) {
        break missingId;
      }

      id = R.id.label;
      TextView label = rootView.findViewById(id);
      if (label == null) {
        break missingId;
      }

      return new ItemTaskSignBinding((LinearLayout) rootView, dayText, doneMark, icon, label, tagText);
    }
    // getResourceName gives the package-qualified name of that id, so the exception text reads
    // like "Missing required view with ID: <package>:id/icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
