/*
 * Holds one alarm row. The constructor binds mAlarmView through ButterKnife, then hands the
 * listener, actions and callback to that view once. bind forwards each alarm, its state and its
 * position to the view. Binding has to come before init, or mAlarmView would still be null.
 */
package com.quanobex.moonworshipper.ui.main.list;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quanobex.moonworshipper.R;
import com.quanobex.moonworshipper.persistence.database.room.entity.Alarm;
import com.quanobex.moonworshipper.ui.theme.QualaVia;
import com.quanobex.moonworshipper.ui.main.list.actions.AlarmActions;
import com.quanobex.moonworshipper.ui.main.list.state.AlarmItemState;

public class AlarmListViewHolder extends RecyclerView.ViewHolder {


    @BindView(R.id.alarmView) AlarmListItemView mAlarmView;

    AlarmListViewHolder(View itemView, ItemListener itemListener, AlarmActions alarmActions, ItemCallback itemCallback) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        mAlarmView.init(itemListener, alarmActions, itemCallback);
    }

    public void bind(Alarm alarm, AlarmItemState itemState, int position) {
        mAlarmView.bind(alarm, itemState, position);
    }

    /**
     * Supplied by the owner of the list and passed through to every row view.
     */
    public interface ItemListener {
        QualaVia getColor();
        void onAlarmClick(Alarm alarm);
    }

    /**
     * Also passed to each row view, which can report a move from one position to another.
     */
    public interface ItemCallback {
        String getLabel();
        void onItemMoved(int fromPosition, int toPosition);
    }
}
