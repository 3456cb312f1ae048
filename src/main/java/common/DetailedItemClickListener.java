package common;

import android.view.View;

public interface DetailedItemClickListener<T> {
    void onItemClick(View view, int groupPosition, int position, T data);
}
