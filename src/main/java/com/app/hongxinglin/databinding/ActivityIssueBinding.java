/*
 * Binds the views of the activity_issue layout under a LinearLayout root: four text inputs, a
 * RecyclerView, two RelativeLayout containers, two labels and a WebView. Either inflate builds the
 * tree and passes it to bind. bind looks up each view by id in a fixed order and throws with the
 * resource name of the first one missing. A view under submit_button must also be present for bind
 * to succeed.
 */
package com.app.hongxinglin.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.app.hongxinglin.R;

public final class ActivityIssueBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind fills it by casting the view it receives to
   * LinearLayout.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText contactInput;

  @NonNull
  public final EditText contentInput;

  @NonNull
  public final TextView hintLabel;

  @NonNull
  public final EditText imageInput;

  /**
   * bind fills this from the content_list id.
   */
  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView submitLabel;

  @NonNull
  public final EditText titleInput;

  @NonNull
  public final RelativeLayout firstContainer;

  @NonNull
  public final RelativeLayout secondContainer;

  @NonNull
  public final WebView webContent;

  /**
   * Parameters come in the order bind passes them: the button, the four EditTexts, the list, the
   * two containers, the two labels and the WebView.
   */
  public ActivityIssueBinding(@NonNull LinearLayout rootView, @NonNull Button submitButton,
      @NonNull EditText contactInput, @NonNull EditText contentInput, @NonNull EditText imageInput,
      @NonNull EditText titleInput, @NonNull RecyclerView itemList,
      @NonNull RelativeLayout firstContainer, @NonNull RelativeLayout secondContainer,
      @NonNull TextView hintLabel, @NonNull TextView submitLabel, @NonNull WebView webContent) {
    this.rootView = rootView;
    this.contactInput = contactInput;
    this.contentInput = contentInput;
    this.hintLabel = hintLabel;
    this.imageInput = imageInput;
    this.itemList = itemList;
    this.submitLabel = submitLabel;
    this.titleInput = titleInput;
    this.firstContainer = firstContainer;
    this.secondContainer = secondContainer;
    this.webContent = webContent;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is not attached, and its XML layout attributes are not applied as
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIssueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens next by hand, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_issue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so if bind throws, the root is already in parent.
    return bind(root);
  }

  @NonNull
  public static ActivityIssueBinding bind(@NonNull View rootView) {
    // Each step sets id before its lookup, so after a break, id names the missing view.
    int id;
    missingId: {
      id = R.id.submit_button;
      // submit_button is checked first, so a layout without it is reported before any other
      // missing view.
      Button submitButton = rootView.findViewById(id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.contact_input;
      EditText contactInput = rootView.findViewById(id);
      if (contactInput == null) {
        break missingId;
      }

      id = R.id.content_input;
      EditText contentInput = rootView.findViewById(id);
      if (contentInput == null) {
        break missingId;
      }

      id = R.id.image_input;
      EditText imageInput = rootView.findViewById(id);
      if (imageInput == null) {
        break missingId;
      }

      id = R.id.title_input;
      EditText titleInput = rootView.findViewById(id);
      if (titleInput == null) {
        break missingId;
      }

      id = R.id.content_list;
      // findViewById searches rootView and all its descendants, so this list may be nested at any
      // depth.
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.first_container;
      RelativeLayout firstContainer = rootView.findViewById(id);
      if (firstContainer == null) {
        break missingId;
      }

      id = R.id.second_container;
      RelativeLayout secondContainer = rootView.findViewById(id);
      if (secondContainer == null) {
        break missingId;
      }

      id = R.id.hint_label;
      TextView hintLabel = rootView.findViewById(id);
      if (hintLabel == null) {
        break missingId;
      }

      id = R.id.submit_label;
      TextView submitLabel = rootView.findViewById(id);
      if (submitLabel == null) {
        break missingId;
      }

      id = R.id.web_content;
      // The WebView is looked up last, so if it alone is missing, every earlier lookup has still
      // run.
      WebView webContent = rootView.findViewById(id);
      if (webContent == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root, or it throws ClassCastException.
      return new ActivityIssueBinding((LinearLayout) rootView, submitButton, contactInput,
          contentInput, imageInput, titleInput, itemList, firstContainer, secondContainer,
          hintLabel, submitLabel, webContent);
    }
    // Turns the numeric id into a name of the form package:id/name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly bound result.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
