/*
 * Shows downloads in two levels. Each outer row is a DownLoadTitleBean section with a header, and
 * each section hosts an inner RecyclerView whose CommonAdapter lists that section's
 * DownManagerBean courses. For an in-progress section, a course scans its PolyvDownloadInfo videos
 * and shows the first one that is downloading or waiting, with speed and progress. If neither is
 * found, it shows the first video below 100 as paused. A speed callback refreshes this whole outer
 * adapter, which rebuilds every inner adapter. showCheck and update change what is shown and then
 * trigger a full refresh.
 */
package com.peltetra.kecheng.down;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.easefun.polyvsdk.PolyvDownloader;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.download.listener.IPolyvDownloaderSpeedListener;
import com.peltetra.R;
import com.peltetra.kecheng.player.PolyvDownloadInfo;
import com.peltetra.kecheng.player.PolyvDownloadSQLiteHelper;
import com.peltetra.kecheng.utils.FormatUtil;
import com.zhy.adapter.recyclerview.CommonAdapter;

import java.util.List;

/**
 * 下载管理adapter
 */
public class DownManagerAdapter extends RecyclerView.Adapter<DownManagerAdapter.ViewHolder> {
    private Context ctx;
    /**
     * getItemCount reads this list directly, so it must not be null. update swaps in a new list
     * reference without copying it.
     */
    private List<DownLoadTitleBean> baseBean;
    /**
     * One flag is shared by every inner row. Changing it through showCheck triggers a full rebind.
     */
    private boolean isshowCheck=false;

    private CheckListener checkListener;

    public DownManagerAdapter(Context ctx, List<DownLoadTitleBean> baseBean) {
        this.ctx = ctx;
        this.baseBean = baseBean;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated against the parent with attachToRoot false, so RecyclerView attaches
        // it itself.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.item_down_manger1, viewGroup, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int i) {
        final DownLoadTitleBean downLoadTitleBean=baseBean.get(i);

        if(downLoadTitleBean.getTitle()==1){//1：正在下载
            holder.tvTittle.setText("正在下载");
        }else if(downLoadTitleBean.getTitle()==2){//已下载
            holder.tvTittle.setText("已下载");
        }else{
            holder.tvTittle.setText("");
        }

        // A new layout manager and a new inner adapter are built on every bind. Each outer refresh
        // therefore rebuilds the section's inner list from getDownData.
        LinearLayoutManager layoutManager=new LinearLayoutManager(ctx);
        holder.rvList.setLayoutManager(layoutManager);
        CommonAdapter<DownManagerBean> commonAdapter1=new CommonAdapter<DownManagerBean>(ctx,R.layout.item_downmanager,downLoadTitleBean.getDownData()) {
            @Override
            protected void convert(com.zhy.adapter.recyclerview.base.ViewHolder holder1, final DownManagerBean bean, final int position) {

                String covermap = bean.getCovermap();
                if (TextUtils.isEmpty(covermap)) {
                    Glide.with(ctx).load("https://images.example/" + bean.getCovermap())
                            .apply(new RequestOptions()
                                    .error(R.mipmap.logo))
                            .into((ImageView) holder1.getView(R.id.iv_pic));
                } else {
                    if (covermap.startsWith("https")) {
                        Glide.with(ctx).load(bean.getCovermap())
                                .apply(new RequestOptions()
                                        .error(R.mipmap.logo))
                                .into((ImageView) holder1.getView(R.id.iv_pic));
                    } else {
                        Glide.with(ctx).load("https://images.example/" + bean.getCovermap())
                                .apply(new RequestOptions()
                                        .error(R.mipmap.logo))
                                .into((ImageView) holder1.getView(R.id.iv_pic));
                    }
                }
                holder1.setText(R.id.tv_title,bean.getTitle());

                // The loop below stops at its first match, so at most one of these counters
                // reaches 1 for each course.
                boolean downfinish;//1、是否下载完成
                int waitingnum = 0;//等待下载数量
                int downloadingnum = 0;//正在下载数量

                if(downLoadTitleBean.getTitle()==1){//1：正在下载
                    holder1.setVisible(R.id.tv_downsuccess,false);
                    // getDownData().get(position) is the same course as bean, so this is the
                    // number of videos in the course.
                    holder1.setText(R.id.tv_down_num,downLoadTitleBean.getDownData().get(position).getDownloadInfos().size()+"");
                    List<PolyvDownloadInfo> downloadInfos=bean.getDownloadInfos();
                    //只显示第一个正在下载或等待下载的视频
                    for (final PolyvDownloadInfo downloadInfo : downloadInfos) {
                        final String vid = downloadInfo.getVid();
                        final int bitrate = downloadInfo.getBitrate();
                        // The downloader is looked up by vid and bitrate together, so the same vid
                        // at another bitrate is a different download.
                        final PolyvDownloader downloader = PolyvDownloaderManager.getPolyvDownloader(vid, bitrate);

                        // Only a video that is actively downloading gets a speed listener. Each
                        // bind registers it again on that downloader.
                        if (downloader.isDownloading()) {//1：下载中
                            downloadingnum ++;
                            //设置下载的监听
                            downloader
                                    .setPolyvDownloadSpeedListener(new IPolyvDownloaderSpeedListener() {
                                        @Override
                                        public void onSpeed(int speed) {
                                            // The speed is stored on the info object, and then the
                                            // whole outer adapter is refreshed. That rebinds every
                                            // section, rebuilds its inner adapter and registers a
                                            // new listener, so every speed tick redraws the full
                                            // list.
                                            downloadInfo.setDownspend(speed);
                                            //重绘view，通过刷新adapter的方式
                                            DownManagerAdapter.this.notifyDataSetChanged();
                                        }
                                    });
                            holder1.setText(R.id.tv_smalltitle, downloadInfo.getTitle());
                            holder1.setText(R.id.tv_downType, FormatUtil.sizeFormatNum2String(downloadInfo.getDownspend()) + "/s");
                            // mContext here comes from CommonAdapter, not from this adapter's ctx
                            // field.
                            holder1.setTextColor(R.id.tv_downType,mContext.getResources().getColor(R.color.text_color6));
                            PolyvDownloadSQLiteHelper sqLiteHelper = PolyvDownloadSQLiteHelper.getInstance(ctx);
                            // The stored progress for the vid is cast to int and drawn against a
                            // maximum of 100, so it is treated as a percentage.
                            long progree = sqLiteHelper.getProgree(vid);
                            holder1.setProgress(R.id.progress, (int) progree, 100);
                            holder1.setText(R.id.t_filesize, FormatUtil.sizeFormatNum2String(downloadInfo.getFilesize()));
                            holder1.setVisible(R.id.rl_downType, true);
                            holder1.setImageResource(R.id.iv_downType,R.mipmap.icon_downloading);
                            break;
                        } else if (PolyvDownloaderManager.isWaitingDownload(vid, bitrate)) {//等待下载

                            waitingnum ++;//等待的数量

                            holder1.setText(R.id.tv_smalltitle, downloadInfo.getTitle());
                            holder1.setText(R.id.tv_downType,"等待下载");
                            holder1.setTextColor(R.id.tv_downType,mContext.getResources().getColor(R.color.text_color6));

                            PolyvDownloadSQLiteHelper sqLiteHelper = PolyvDownloadSQLiteHelper.getInstance(ctx);
                            long progree = sqLiteHelper.getProgree(vid);
                            holder1.setProgress(R.id.progress, (int) progree, 100);
                            holder1.setText(R.id.t_filesize, FormatUtil.sizeFormatNum2String(downloadInfo.getFilesize()));
                            holder1.setVisible(R.id.rl_downType, true);
                            holder1.setImageResource(R.id.iv_downType,R.mipmap.icon_downloading);
                            break;
                        }
                    }
                    // True here only means no video is downloading or waiting right now. Paused
                    // videos below 100 can still be in the list.
                    if (waitingnum > 0 || downloadingnum > 0) {//1、是否下载完成，等待下载或者正在下载的数，大于0时，表示没下载完成
                        downfinish=false;
                    }else{
                        downfinish=true;
                    }
                    if(!downfinish){
                        holder1.setVisible(R.id.tv_downsuccess,false);
                        holder1.setVisible(R.id.ll_down,true);
                    }else{
                        for(final PolyvDownloadInfo downloadInfo : bean.downloadInfos){
                            // If every video is at 100, this branch changes nothing on the row.
                            if(downloadInfo.getProgress()<100){//第一项未下载完成的，显示为已暂停
                                holder1.setVisible(R.id.rl_downType,true);
                                holder1.setText(R.id.tv_downType,"已暂停") ;
                                holder1.setTextColor(R.id.tv_downType,mContext.getResources().getColor(R.color.purple4));
                                holder1.setText(R.id.tv_smalltitle, downloadInfo.getTitle());
                                holder1.setText(R.id.t_filesize, FormatUtil.sizeFormatNum2String(downloadInfo.getFilesize()));
                                holder1.setImageResource(R.id.iv_downType,R.mipmap.icon_suspenddownloading);
                                break;
                            }
                        }
                    }
                }else if(downLoadTitleBean.getTitle()==2){//2：下载完成
                    // A finished section hides the status views and shows the video count. For
                    // example, three videos give "已缓存3节".
                    holder1.setVisible(R.id.rl_downType,false);
                    holder1.setVisible(R.id.tv_downsuccess,true);
                    holder1.setVisible(R.id.ll_down,false);
                    holder1.setText(R.id.tv_downsuccess,"已缓存"+downLoadTitleBean.getDownData().get(position).getDownloadInfos().size()+"节");
                }
                // Checkbox visibility follows the shared isshowCheck flag, and the checked state
                // is read from the course bean on each bind.
                holder1.setVisible(R.id.cb_check,isshowCheck);
                holder1.setChecked(R.id.cb_check,bean.isCheck());


                holder1.setOnClickListener(R.id.ll_parent, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });

            }


        };
        holder.rvList.setAdapter(commonAdapter1);

    }



    @Override
    public int getItemCount() {
        return baseBean.size();
    }


    /**
     * The fields are package-visible so the generated binding class can assign and clear them.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tittle)
        TextView tvTittle;
        @BindView(R.id.rv_list)
        RecyclerView rvList;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    //显示多选
    public void showCheck(boolean isshowCheck){
        // A full refresh is needed because checkbox visibility is set only during inner binds,
        // which happen when the outer rows rebind.
        this.isshowCheck=isshowCheck;
        notifyDataSetChanged();
    }

    //多选监听
    public interface CheckListener{
        /**
         * The first index picks the section in the outer list and the second picks the course
         * within that section.
         */
        void checkPosition(int titlepostion,int childposition);
    }

    public void setCheckListener(CheckListener checkListener) {
        this.checkListener = checkListener;
    }

    /**
     * The list reference is kept as passed, so later changes to it by the caller show up on the
     * next bind.
     */
    public void update(List<DownLoadTitleBean> baseBean) {
        this.baseBean = baseBean;
        notifyDataSetChanged();
    }
}
