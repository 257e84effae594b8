/*
 * Wraps item_task_phone, a LinearLayout with a tag text, an icon, a done mark and a level text.
 * bind looks up the four children once, in that order, and builds the binding from them. Both
 * inflate overloads end in bind, and a missing child makes bind throw a NullPointerException
 * naming its ID.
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
 * Holds the views of item_task_phone; bind finds each one once.
 */
public final class ItemTaskPhoneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView doneMark;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView levelText;
  @NonNull
  public final TextView tagText;

  public ItemTaskPhoneBinding(@NonNull LinearLayout rootView, @NonNull ImageView doneMark,
      @NonNull ImageView icon, @NonNull TextView levelText, @NonNull TextView tagText) {
    this.rootView = rootView;
    this.doneMark = doneMark;
    this.icon = icon;
    this.levelText = levelText;
    this.tagText = tagText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root comes back detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_task_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskPhoneBinding bind(@NonNull View rootView) {
    int id;
    // The lookup order differs from the constructor's argument order. It only decides which ID is
    // reported when several are missing; for example, tag_text is reported before done_mark.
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

      id = R.id.level_text;
      TextView levelText = rootView.findViewById(id);
      if (levelText == null) {
        break missingId;
      }

      // Arguments follow the constructor order (doneMark, icon, levelText, tagText), not the
      // lookup order, so both must be kept in step when a view is added.
      return new ItemTaskPhoneBinding((LinearLayout) rootView, doneMark, icon, levelText, tagText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
