package com.app.hongxinglin.ui.study.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.app.hongxinglin.R;

/**
 * Holder whose four views are injected by annotation. Its only constructor passes the itemView
 * to the superclass.
 */
public class StudyRecentlyType$ViewHolder extends RecyclerView.ViewHolder {
  @BindView(R.id.txtMore)
  public TextView txtMore;
  @BindView(R.id.img_cover)
  public ImageView imgCover;
  @BindView(R.id.txtClassName)
  public TextView txtClassName;
  @BindView(R.id.txtToStudy)
  public TextView txtToStudy;

  protected StudyRecentlyType$ViewHolder(View itemView) {
    super(itemView);
  }
}
