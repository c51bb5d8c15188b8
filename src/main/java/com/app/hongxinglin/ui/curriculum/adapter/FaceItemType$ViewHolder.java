/*
 * Declares the image and five text views of a FaceItemType row, each tied by @BindView to an id in
 * the row layout. Unlike the other holders here, its constructor does not call ButterKnife.bind,
 * and the constructor is protected.
 */
package com.app.hongxinglin.ui.curriculum.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hongxinglin.R;

public class FaceItemType$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.img)
  public ImageView img;
  @BindView(R.id.txt_title)
  public TextView txtTitle;
  @BindView(R.id.txt_time)
  public TextView txtTime;
  @BindView(R.id.txt_person_count)
  public TextView txtPersonCount;
  @BindView(R.id.txt_is_free)
  public TextView txtIsFree;
  @BindView(R.id.txt_address)
  public TextView txtAddress;

  /**
   * Holds the cell's itemView. These fields are only ever assigned through the ViewBinding class.
   */
  protected FaceItemType$ViewHolder(View itemView) {
    super(itemView);
  }
}
