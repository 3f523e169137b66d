/*
 * Runs each push message through a new four-stage chain: start, process, report, finish. The task
 * source and sink are created once per dispatcher and shared by every pipeline it builds.
 */
package com.vivo.push.restructure.message.dispatch;

import com.vivo.push.restructure.PushComponents;
import com.vivo.push.restructure.message.PushMessage;

public final class ChainDispatcher {

    private TaskSource source;
    private MessageSink sink;

    public ChainDispatcher() {
        this.source = new DefaultTaskSource();
        this.sink = new PushMessageSink();
    }

    public void dispatch(PushMessage message) {

        // PushComponents must be initialised first, or the cache passed here is null.
        Pipeline<PushMessage> pipeline = new DefaultPipeline(source, sink, PushComponents.getInstance().getCache());

        StartStage start = new StartStage(message, pipeline);

        ProcessStage process = new ProcessStage(message, pipeline);

        ReportStage report = new ReportStage(message, pipeline);

        FinishStage finish = new FinishStage(message, pipeline);

        start.setNext(process);
        process.setNext(report);
        report.setNext(finish);

        pipeline.setStart(start);

        start.start();
    }

}
