/*
 * Shows a shipment's getComName text, its getNu text and a vertical timeline of tracking steps in
 * a list. showTransport fills the two text views and sets a new TransportItemAdapter on the list.
 * For each row, the adapter paints the time and content, then uses the row's position to choose
 * the step icon, the colors and the connector lines above and below. The popup closes from the
 * close button or a tap on its root view.
 */
package com.prinonia.common.popup;

import android.content.Context;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.adapter.listview.BaseListAdapter;
import com.prinonia.base.popup.BasePopup;
import com.prinonia.common.R;
import com.prinonia.common.bean.TransPortModel;

import com.prinonia.base.adapter.listview.ListViewHolder;

import java.util.List;

public class TransportPopup extends BasePopup {
    @BindView(R.id.tv_company)
    public TextView tvCompany;
    @BindView(R.id.tv_num)
    public TextView tvNum;
    @BindView(R.id.lv_transport)
    public ListView lvTransport;

    public TransportPopup(Context context) {
        super(context);
    }

    @Override
    public void initViews(View popupView) {
        popupView.setOnClickListener(this::onCloseClick);
    }

    @Override
    public int getLayoutId() {
        return R.layout.comm_popup_transport;
    }

    @Override
    public void onBeforeShow() {

    }

    private void onCloseClick(View v){
        dismiss();
    }

    @OnClick(R.id.btn_close)
    public void close(){
        dismiss();
    }

    /**
     * Needs the bound views, so call it only after binding; each call replaces the adapter instead
     * of updating it.
     */
    public void showTransport(final TransPortModel model){
        tvCompany.setText(model.getComName());
        tvNum.setText(model.getNu());
        TransportItemAdapter adapter = new TransportItemAdapter(context, model.getData());
        lvTransport.setAdapter(adapter);
    }

    /**
     * A static nested class, so it holds no reference to the popup.
     */
    public static class TransportItemAdapter extends BaseListAdapter<TransPortModel.DataBean>{
        public TransportItemAdapter(Context context, List<TransPortModel.DataBean> dataSet) {
            super(context, dataSet);
        }

        @Override
        public int getItemLayoutId(int viewType) {
            return R.layout.comm_view_item_transport;
        }

        @Override
        public View createItemView(Context context) {
            return null;
        }

        @Override
        public void bindViewHolder(ListViewHolder holder, TransPortModel.DataBean data, int position) {
            // Every row gets its time and content first; the position-based styling follows.
            holder.setText(R.id.tv_time, data.getTime()).
                    setText(R.id.tv_content, data.getContext());
            // The newest step is highlighted; the timeline line ends at the last step
            if (position == 0){
                // With a single item this row is also the last row, so the bottom line is hidden
                // here as well.
                holder.setTextColor(R.id.tv_time, 0xFFFF7800).
                        setTextColor(R.id.tv_content, 0xFFFF7800).
                        setImageResource(R.id.iv_step, R.drawable.comm_transport_first).
                        setVisible(R.id.tv_line_top, false).
                        setVisible(R.id.tv_line_bottom, position != getCount()-1);
            } else {
                // Rows after the first are grey, use the middle icon and always show the top line.
                // The bottom line shows except on the last row. For three steps, row 0 hides the
                // top line, row 1 shows both lines and row 2 hides the bottom line.
                holder.setTextColor(R.id.tv_time, 0xFF828282).
                        setTextColor(R.id.tv_content, 0xFF828282).
                        setImageResource(R.id.iv_step, R.drawable.comm_transport_middle).
                        setVisible(R.id.tv_line_top, true).
                        setVisible(R.id.tv_line_bottom, position == getCount()-1 ? false : true);

            }
        }
    }
}
