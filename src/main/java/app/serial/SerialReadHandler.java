/*
 * Polls the SerialControl input stream through messages on its looper. Message 100 reads data, and
 * message 200 is a tick that reschedules itself every 30 ms. Data from a 100 read goes to the
 * status thread in StatusThreadHolder, after which pending 100 messages are dropped and the 200
 * cycle restarts. The stream is always reached through the owning SerialControl. A 100 message
 * sent before the port is open fails, and that failure is only printed.
 */
package app.serial;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.io.InputStream;
import java.util.Arrays;

import printer.StatusThreadHolder;

public final class SerialReadHandler extends Handler {
    public final SerialControl owner;

    public SerialReadHandler(SerialControl serialControl, Looper looper) {
        super(looper);
        this.owner = serialControl;
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        Handler delayHandler;
        SerialControl serialControl = this.owner;
        // Messages are queued on owner.mHandler, which getInstance sets to the handler it creates
        // for that same owner.
        Handler handler = serialControl.mHandler;
        int what = message.what;
        // Message 100 reads once; on data it hands the bytes on, cancels pending 100 and 200
        // messages and schedules 200 after 20 ms.
        if (what == 100) {
            try {
                // A single read takes at most 512 bytes, and only the count actually read is
                // passed on.
                byte[] buffer = new byte[512];
                int count = serialControl.inputStream.read(buffer);
                if (count > 0 && new String(buffer).length() > 0) {
                    // What was read goes to the status thread, as status.ReadThread hands it on.
                    if (StatusThreadHolder.statusThread != null) {
                        StatusThreadHolder.statusThread.onDataReceived(Arrays.copyOf(buffer, count));
                    }
                    handler.removeMessages(100);
                    handler.removeMessages(200);
                    handler.sendEmptyMessageDelayed(200, 20L);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (what == 200) {
            try {
                InputStream inputStream = serialControl.inputStream;
                // Without a stream the 200 cycle ends here, because the return skips scheduling
                // the next tick.
                if (inputStream == null) {
                    return;
                }
                inputStream.available();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing pending 200 messages before posting keeps at most one tick queued. For
            // example, a 20 ms tick posted after a read is replaced by this 30 ms one.
            handler.removeMessages(200);
            delayHandler = this.owner.mHandler;
            delayHandler.sendEmptyMessageDelayed(200, 30L);
        }
        super.handleMessage(message);
    }
}
