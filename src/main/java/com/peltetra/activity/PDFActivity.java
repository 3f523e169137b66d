/*
 * Downloads a PDF from the pdf extra into the app cache as jfzl_ plus the id extra plus .pdf. Once
 * the file arrives, it renders every page into a bitmap and stacks the pages vertically in
 * mLinPages. A failed download and a failed open each show their own toast and leave the page list
 * empty.
 */
package com.peltetra.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.peltetra.R;
import com.peltetra.base.BaseActivity;
import com.peltetra.utils.CustomToolBar;
import com.peltetra.utils.ToastUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;

/**
 * 资料 PDF：extras pdf（文件地址）、id；下载后逐页显示
 */
public class PDFActivity extends BaseActivity {

    @BindView(R.id.customToolBar)
    CustomToolBar mCustomToolBar;
    @BindView(R.id.lin_pages)
    LinearLayout mLinPages;

    @Override
    public int getLayoutID() {
        return R.layout.activity_pdf;
    }

    @Override
    public void initView() {
        setImmBar(true);
    }

    @Override
    public void initData() {
        mCustomToolBar.setTitle("资料");
        String pdf = getIntent().getStringExtra("pdf");
        String id = getIntent().getStringExtra("id");
        // The cache file name depends only on the id extra, so two documents with the same id
        // share one path.
        OkHttpUtils.get().url(pdf).build().execute(new FileCallBack(getCacheDir().getAbsolutePath(), "jfzl_" + id + ".pdf") {
            @Override
            public void onError(Call call, Exception e, int i) {
                ToastUtil.showShortToast(mContext, "资料加载失败");
            }

            @Override
            public void onResponse(File file, int i) {
                showPdf(file);
            }
        });
    }

    private void showPdf(File file) {
        try {
            // The renderer reads the downloaded file read-only; an IOException here or while
            // rendering lands in the catch below.
            PdfRenderer renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            int width = getResources().getDisplayMetrics().widthPixels;
            for (int i = 0; i < renderer.getPageCount(); i++) {
                PdfRenderer.Page page = renderer.openPage(i);
                // The height keeps the page's aspect ratio at screen width. For example, a 600x800
                // page on a 1080-pixel-wide screen gives 1080*800/600 = 1440 pixels, and integer
                // division drops any remainder.
                Bitmap bitmap = Bitmap.createBitmap(width, width * page.getHeight() / page.getWidth(), Bitmap.Config.ARGB_8888);
                // A new ARGB_8888 bitmap is transparent, so it is filled white first; otherwise
                // areas the page leaves unpainted would show whatever lies behind the ImageView.
                bitmap.eraseColor(Color.WHITE);
                page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
                // PdfRenderer allows only one open page at a time, so each page is closed before
                // the next openPage.
                page.close();
                ImageView imageView = new ImageView(mContext);
                imageView.setAdjustViewBounds(true);
                imageView.setImageBitmap(bitmap);
                mLinPages.addView(imageView);
            }
            renderer.close();
        } catch (IOException e) {
            ToastUtil.showShortToast(mContext, "资料打开失败");
        }
    }

    @Override
    public void initListener() {

    }
}
