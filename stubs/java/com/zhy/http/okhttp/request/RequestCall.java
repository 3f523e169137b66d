// Stand-in for okhttputils (com.zhy:okhttputils): runs a request on the shared client, reports on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request mRequest;
    private final int mId;
    private Call mCall;

    public RequestCall(Request request, int id) {
        mRequest = request;
        mId = id;
    }

    public Call getCall() {
        return mCall;
    }

    public void cancel() {
        if (mCall != null) {
            mCall.cancel();
        }
    }

    /**
     * A null callback is used as it is here, while okhttputils falls back to a default callback
     * that does nothing.
     */
    public <T> void execute(final Callback<T> callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        final Callback<T> cb = callback;
        // Posted to the main thread, so onBefore runs after execute returns even on the main
        // thread, while okhttputils calls it directly inside execute.
        utils.runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onBefore(mRequest, mId);
            }
        });
        mCall = utils.getOkHttpClient().newCall(mRequest);
        mCall.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                sendFail(call, e, cb);
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (call.isCanceled()) {
                        sendFail(call, new IOException("Canceled!"), cb);
                        return;
                    }
                    if (!response.isSuccessful()) {
                        sendFail(call, new IOException("request failed , reponse's code is : " + response.code()), cb);
                        return;
                    }
                    final T result = cb.parseNetworkResponse(response, mId);
                    utils.runOnMain(new Runnable() {
                        @Override
                        public void run() {
                            cb.onResponse(result, mId);
                            cb.onAfter(mId);
                        }
                    });
                } catch (Exception e) {
                    sendFail(call, e, cb);
                } finally {
                    if (response.body() != null) {
                        response.body().close();
                    }
                }
            }
        });
    }

    private <T> void sendFail(final Call call, final Exception e, final Callback<T> cb) {
        OkHttpUtils.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                cb.onError(call, e, mId);
                cb.onAfter(mId);
            }
        });
    }
}
