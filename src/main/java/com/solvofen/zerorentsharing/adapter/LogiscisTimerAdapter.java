/*
 * Shows logistics tracking entries as a vertical timeline, where each row has an entry's remark
 * and time beside a TimeLineMarker. getItemViewType classifies a position as only, first, last or
 * middle, and onBindViewHolder uses that code to drop the marker's begin line, end line or both.
 */
package com.solvofen.zerorentsharing.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvofen.zerorentsharing.R;
import com.solvofen.zerorentsharing.bean.QueryExpreeByOrderIdBean;
import com.solvofen.zerorentsharing.widget.TimeLineMarker;

import java.util.List;

public class LogiscisTimerAdapter extends RecyclerView.Adapter<LogiscisTimerAdapter.TimeLineViewHolder> {

    private List<QueryExpreeByOrderIdBean.DataBean.ResultBean.ListBean> mDataSet;


    public LogiscisTimerAdapter(List<QueryExpreeByOrderIdBean.DataBean.ResultBean.ListBean> mDataSet) {
        this.mDataSet = mDataSet;
    }

    /**
     * Swaps in the given list rather than appending to the current one, then rebinds all rows.
     */
    public void addData( List<QueryExpreeByOrderIdBean.DataBean.ResultBean.ListBean> mDataSet){
        this.mDataSet = mDataSet;
        notifyDataSetChanged();
    }

    @Override
    public TimeLineViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_logiscis_timer, parent, false);
        return new TimeLineViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimeLineViewHolder holder, int position) {
        holder.tvTitle.setText(mDataSet.get(position).getRemark());
        holder.tvTime.setText(mDataSet.get(position).getDatetime());
        // Middle rows keep both segments. RecyclerView pools holders by view type, so a holder
        // whose lines were cleared is reused only for the same kind of end position, and the lines
        // never need restoring.
        if (getItemViewType(position) == 16) {
            holder.mMarker.setBeginLine(null);
            holder.mMarker.setEndLine(null);
        } else if (getItemViewType(position) == 4) {
            holder.mMarker.setBeginLine(null);
        } else if (getItemViewType(position) == 8) {
            holder.mMarker.setEndLine(null);
        }
    }

    // 16: only one item, 4: first item, 8: last item, 0: any other item
    @Override
    public int getItemViewType(int position) {
        // This is the last index, not the count: with 3 items it is 2, so position 0 gives 4,
        // position 2 gives 8 and position 1 gives 0.
        int size = mDataSet.size() - 1;
        // Checked before position 0, so a lone item gets 16 and loses both lines instead of being
        // treated as first.
        if (size == 0) {
            return 16;
        }
        if (position == 0) {
            return 4;
        }
        if (position == size) {
            return 8;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        return mDataSet.size();
    }

    public class TimeLineViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tvTime;
        TimeLineMarker mMarker;

        public TimeLineViewHolder(final View view) {
            super(view);
            tvTitle = (TextView) view.findViewById(R.id.tvTitle);
            tvTime = (TextView) view.findViewById(R.id.tvTime);
            mMarker = (TimeLineMarker) view.findViewById(R.id.item_time_line_mark);
        }
    }
}
