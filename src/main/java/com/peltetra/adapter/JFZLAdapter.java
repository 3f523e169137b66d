/*
 * Binds rows of items, each with a cover image, a title, a count line and a horizontal strip of
 * tag chips built from the comma separated tags string. On every bind the chip strip gets its own
 * TextAdapter and layout manager. A tap on the look button reports the row position to the
 * registered setOnClick listener.
 */
package com.peltetra.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.peltetra.R;
import com.peltetra.base.BaseRecyclerAdapter;
import com.peltetra.base.CommonViewHolder;
import com.peltetra.beans.JFZLBean;
import com.peltetra.utils.GlideUtils;

import java.util.List;

public class JFZLAdapter extends BaseRecyclerAdapter<JFZLBean.DataDTO> {

    public JFZLAdapter(Context mcontext, List<JFZLBean.DataDTO> list, int layoutId) {
        super(mcontext, list, layoutId);
    }

    @Override
    protected void bindData(CommonViewHolder holder, JFZLBean.DataDTO data, int position) {

        ImageView jfzl_image = holder.getView(R.id.jfzl_image);
        TextView jfzl_look = holder.getView(R.id.jfzl_look);
        TextView jfzl_title = holder.getView(R.id.jfzl_title);
        TextView tx_count = holder.getView(R.id.tx_count);
        RecyclerView jfzl_recy = holder.getView(R.id.jfzl_recy);
        String images = data.getImages();
        // The image and the title are applied only when they are not null; for a null value the
        // view is left as it is.
        if (images != null) {
            GlideUtils.showCornerdp5(mContext, images, jfzl_image, R.mipmap.zhanweitu);
        }
        String title = data.getTitle();
        if (title != null) {
            jfzl_title.setText(title);
        }
        // A view count of 20 shows 20 followed by the fixed suffix.
        tx_count.setText(data.getView_count() + "人领取");
        // Tags are comma separated, and each becomes a chip in a horizontal row. A null tags value
        // gives no chips, and an empty string gives one empty chip.
        String tags = data.getTags();
        String[] split = tags == null ? new String[0] : tags.split(",");
        // A new adapter and a horizontal LinearLayoutManager are created and set on the inner list
        // at each bind, which replaces whatever a recycled row held.
        TextAdapter textAdapter = new TextAdapter(mContext, split);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        jfzl_recy.setLayoutManager(layoutManager);
        jfzl_recy.setAdapter(textAdapter);

        jfzl_look.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time is passed on. Taps do nothing until
                // getOnClick has registered a listener.
                if (setOnClick!=null){
                    setOnClick.setPosition(position);
                }
            }
        });
    }

    private setOnClick setOnClick;

    public interface setOnClick {
        void setPosition(int position);
    }

    public void getOnClick(setOnClick setOnClick) {
        this.setOnClick = setOnClick;
    }

    /**
     * Feeds one tag string per row into the text_layout view. The array it receives is kept as is
     * and its length is the item count, so an empty array shows nothing.
     */
    private class TextAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        private Context context;
        private String[] split;

        public TextAdapter(Context context, String[] split) {
            this.context = context;
            this.split = split;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.text_layout, parent, false);
            return new MyTextAdapter(view);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            if (holder instanceof MyTextAdapter) {
                ((MyTextAdapter) holder).title.setText(split[position]);
            }

        }

        @Override
        public int getItemCount() {
            return split.length;
        }


        private class MyTextAdapter extends RecyclerView.ViewHolder {

            private final TextView title;

            public MyTextAdapter(@NonNull View itemView) {
                super(itemView);
                title = itemView.findViewById(R.id.tx_title);
            }
        }
    }
}
