package adapter;

import android.content.Context;

import com.valdalor.elfnovel.R;
import com.valdalor.elfnovel.bean.wealCenter.TWealBean;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVAdapter;
import com.valdalor.elfnovel.view.easyadapter.recyclerview.EasyRVHolder;

import java.util.List;

/**
 * The daily reading tasks on the welfare screen: each cell shows its reading minutes and reward,
 * marked done (1 claimed, 2 ready to claim) or still open.
 */
public class ReadingTaskAdapter extends EasyRVAdapter<TWealBean> {

    public ReadingTaskAdapter(Context context, List<TWealBean> list) {
        super(context, list, R.layout.item_reading_task);
    }

    public void clear() {
        mList.clear();
        notifyDataSetChanged();
    }

    public void addData(List<TWealBean> tasks) {
        // A null list adds nothing but still refreshes.
        if (tasks != null) {
            mList.addAll(tasks);
        }
        notifyDataSetChanged();
    }

    @Override
    protected void onBindData(EasyRVHolder holder, int position, TWealBean item) {
        // Read time is in milliseconds and is cut to whole minutes, so 90000 shows "1" and 59999
        // shows "0".
        holder.setText(R.id.tv_task_time, String.valueOf(item.getReadTime() / 60000))
                .setText(R.id.tv_task_reward, String.valueOf(item.getGiftCount()));
        int state = item.getCompleteStateCode();
        // Codes 1 and 2 both draw the cell as done; any other code draws it as open.
        holder.getItemView().setSelected(state == 1 || state == 2);
    }
}
