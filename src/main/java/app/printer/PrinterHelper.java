/*
 * Forwards printer commands from an app to a separately installed printer service over Android
 * Binder IPC, with one public method per remote operation. A static initializer builds the shared
 * instance together with its PrinterConnection. bindService starts binding, and after connection
 * onServiceBound asks the service for a handle that the other remote calls carry. Each wrapper
 * reads the static service once, casts it to PrinterServiceProxy and forwards the call, so while
 * service is null calls do nothing or return a fallback (-1, empty string, false, empty list or
 * null). RemoteException is caught and printed rather than rethrown, and five calls build their
 * Binder transaction by hand with the handle as the only argument.
 */
package app.printer;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.ConstantNames;

import callback.PrinterCallback;
import callback.StatusCallback;
import model.BarcodeConfig;
import model.BarcodeItem;
import model.DataPacket;
import model.PrintConfig;
import model.RasterOptions;

/**
 * Holds no printer state of its own beyond the handle and context; every query goes to the service
 * on each call, so results are never cached here.
 */
public final class PrinterHelper {
   /**
    * The shared helper built in the static block below; its PrinterConnection is constructed with
    * this same helper, so the two refer to each other from the start.
    */
   public static final PrinterHelper instance;
   /**
    * Binder proxy for the remote service, static so every PrinterHelper sees the same one; it is
    * never assigned in this class, and each wrapper null-checks it before use. It must be a
    * PrinterServiceProxy, since every wrapper casts to that type and any other implementation
    * would throw ClassCastException.
    */
   public static NeoPrinterService service;
   /**
    * Application context saved by bindService before it binds; it stays null until bindService
    * gets past its null checks, and it is stored even if the bind itself then fails.
    */
   public Context context;
   /**
    * Session id returned by the service's obtainHandle and sent with every remote call; it keeps
    * the int default 0 until onServiceBound succeeds, so calls made while service is set but
    * before that point send 0.
    */
   public int handle;
   /**
    * Passed to Context.bindService and unbindService, so it must be a ServiceConnection; both
    * methods return early, or log an error, when it is null.
    */
   public PrinterConnection connection;
   /**
    * The service app's package and its bind action, the interface descriptor.
    */
   public static final String SERVICE_PACKAGE = "com.imin.printerservice";
   /**
    * The same text is written by hand as the interface token in close, resetPrinter, enterBuffer,
    * exitBuffer and commitBuffer, so a change here must be made there too.
    */
   public static final String SERVICE_ACTION = "com.imin.printer.INeoPrinterService";

   static {
      // Class initialization completes before any other code can read instance, so the published
      // helper always already has its connection.
      PrinterHelper helper = new PrinterHelper();
      helper.connection = new PrinterConnection(helper);
      instance = helper;
   }

   /**
    * Returns whatever the proxy returns for this handle; the fresh empty list is returned only
    * when service is null or the call throws RemoteException.
    */
   public final ArrayList getDeviceList() {
      ArrayList list = new ArrayList();
      // Reading the static field once into a local means a concurrent reset of service to null
      // between the check and the call cannot cause a NullPointerException; every wrapper below
      // uses the same pattern.
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getDeviceList(this.handle);
         } catch (RemoteException e) {
            // Failures are printed, not rethrown, so the caller gets the fallback list and cannot
            // tell a failed call from a service that returned an empty list.
            e.printStackTrace();
         }
      }

      return list;
   }

   /**
    * Registers the callback with the service under this handle; when service is null nothing is
    * stored locally, so a listener added before connecting is simply lost.
    */
   public final void addListener(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).addListener(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Uses the same handle and null-service behavior as addListener; the callback object is
    * forwarded as given.
    */
   public final void removeListener(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).removeListener(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The byte array goes to the service untouched; nothing here checks it for null or zero length.
    */
   public final void sendRawData(byte[] data) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).sendRawData(this.handle, data);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The int from the service is passed through as is; -1 is the local fallback for a null service
    * or a RemoteException.
    */
   public final int getPrinterStatus() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getPrinterStatus(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      // A caller seeing -1 cannot tell by value alone whether the service answered it or the call
      // never happened.
      return -1;
   }

   /**
    * Setter wrappers like this one check no range; the int reaches the service exactly as given,
    * and nothing is sent while service is null.
    */
   public final void setAlignment(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setAlignment(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Same fallback rule as getDeviceList: a new empty list only when service is null or the call
    * throws.
    */
   public final ArrayList getFontList() {
      ArrayList list = new ArrayList();
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getFontList(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return list;
   }

   public final void setTextSize(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setTextSize(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Uses the same -1 fallback as getPrinterStatus.
    */
   public final int getPaperType() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getPaperType(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return -1;
   }

   public final void setTypeface(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setTypeface(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The string getters fall back to an empty string, not null, when service is null or the call
    * throws; queryValue further down is the only string getter that falls back to null.
    */
   public final String getSerialNumber() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getSerialNumber(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return "";
   }

   public final void setTextStyle(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setTextStyle(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Hands the callback to the service for a reply; if service is null the call is skipped and the
    * callback is never invoked from this class.
    */
   public final void requestStatus(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestStatus(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setLineSpacing(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setLineSpacing(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Same callback rule as requestStatus: no service means no callback.
    */
   public final void requestPaperStatus(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestPaperStatus(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setTextWidth(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setTextWidth(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Empty string fallback, like getSerialNumber.
    */
   public final String getModelName() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getModelName(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return "";
   }

   public final void setBarcodeWidth(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setBarcodeWidth(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Empty string fallback; the service's string is returned unchanged.
    */
   public final String getFirmwareVersion() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getFirmwareVersion(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return "";
   }

   public final void setBarcodeHeight(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setBarcodeHeight(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Empty string fallback, as with the other string getters.
    */
   public final String getHardwareVersion() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getHardwareVersion(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return "";
   }

   public final void setBarcodeTextPosition(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setBarcodeTextPosition(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Stores the handle that every later remote call sends, so it has to run after service has been
    * assigned; with a null service, or a null or empty packageName, handle keeps its current
    * value.
    */
   public final void onServiceBound(String packageName) {
      // The logged boolean is true when the handle request below will be skipped, which is the
      // negation of the following condition.
      Log.d("NeoPrinterLibrary_PrinterHelper", "绑定服务成功" + (service == null || packageName == null || packageName.equals("") || packageName.length() == 0) + "    " + packageName);
      if (service != null && packageName != null && !packageName.equals("") && packageName.length() != 0) {
         try {
            // On RemoteException the assignment never happens, so handle keeps its previous value,
            // which is 0 on a first bind.
            this.handle = ((PrinterServiceProxy) service).obtainHandle(packageName);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

   }

   public final void setQrCodeSize(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setQrCodeSize(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends transaction code 2 through the raw binder with only the interface token and handle,
    * instead of through a proxy method; service and handle are not cleared afterwards.
    */
   public final void close() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            int currentHandle = this.handle;
            PrinterServiceProxy proxy = (PrinterServiceProxy) current;
            // Both parcels come from the platform pool, and the inner finally returns them even
            // when transact or readException throws.
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               // The token has to precede the arguments, because a standard Binder stub checks it
               // before reading them; its text must equal SERVICE_ACTION.
               data.writeInterfaceToken("com.imin.printer.INeoPrinterService");
               data.writeInt(currentHandle);
               // Flag 0 makes this a two-way call that blocks until the service replies; a false
               // result, which generally means the code was not handled, does not stop the method,
               // and it still reads the reply.
               if (!proxy.remote.transact(2, data, reply, 0)) {
                  int state = NeoPrinterServiceStub.defaultState;
               }
               // Rethrows an exception that the service wrote into the reply as an unchecked
               // exception; only RemoteException is caught below, so such exceptions reach the
               // caller.
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         } catch (RemoteException e) {
            // RemoteException, such as a dead binder during transact, is printed and the method
            // returns normally.
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends four values after the handle in left, top, right, bottom order.
    */
   public final void setMargins(int left, int top, int right, int bottom) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setMargins(this.handle, left, top, right, bottom);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The PrintConfig object is forwarded as given; no field is checked here.
    */
   public final void applyConfig(PrintConfig config) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).applyConfig(this.handle, config);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setQrCodeErrorLevel(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setQrCodeErrorLevel(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Content string first, then the BarcodeItem, both after the handle.
    */
   public final void printBarcodeItem(String content, BarcodeItem item) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printBarcodeItem(this.handle, content, item);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Same left, top, right, bottom order as setMargins.
    */
   public final void setPadding(int left, int top, int right, int bottom) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setPadding(this.handle, left, top, right, bottom);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Forwards text together with its BarcodeConfig after the handle.
    */
   public final void sendText(String text, BarcodeConfig config) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).sendText(this.handle, text, config);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Width is sent before height.
    */
   public final void setPageSize(int width, int height) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setPageSize(this.handle, width, height);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Forwards text together with its DataPacket after the handle.
    */
   public final void sendData(String text, DataPacket packet) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).sendData(this.handle, text, packet);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setQrCodeLeftMargin(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setQrCodeLeftMargin(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Answers through the callback; skipped while service is null.
    */
   public final void requestSerialNumber(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestSerialNumber(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setDoubleQrCodeSize(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setDoubleQrCodeSize(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Answers through the callback; skipped while service is null.
    */
   public final void requestModelName(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestModelName(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setDoubleQrCodeErrorLevel(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setDoubleQrCodeErrorLevel(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Forwards the RasterOptions object as given.
    */
   public final void applyRasterOptions(RasterOptions options) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).applyRasterOptions(this.handle, options);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * lines and mode go to the service in that order after the handle; neither is range-checked.
    */
   public final void feedLines(int lines, int mode) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).feedLines(this.handle, lines, mode);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Answers through the callback; skipped while service is null.
    */
   public final void requestFirmwareVersion(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestFirmwareVersion(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setDoubleQrCodeVersion(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setDoubleQrCodeVersion(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The Bitmap goes to the proxy together with type and align, in that order.
    */
   public final void printImage(Bitmap bitmap, int type, int align) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printImage(this.handle, bitmap, type, align);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Boolean toggle; unlike setUnderline and setInverse, which take an int.
    */
   public final void setBold(boolean enabled) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setBold(this.handle, enabled);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The name conversion happens only when service is non-null, and its result replaces the int in
    * the remote call.
    */
   public final void requestByType(int type, PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            // Reads handle before the conversion, so the value sent is the one current at the
            // start of the call.
            int currentHandle = this.handle;
            // the service expects the type as its name
            String typeName = ConstantNames.typeName(type);
            ((PrinterServiceProxy) current).requestByType(currentHandle, typeName, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setPageWidth(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setPageWidth(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Answers through the callback; skipped while service is null.
    */
   public final void requestHardwareVersion(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestHardwareVersion(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setPrintDensity(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setPrintDensity(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends the int as given; getPaperType reads the value back from the service, with -1 as its
    * fallback.
    */
   public final void setPaperType(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setPaperType(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Takes a StatusCallback rather than a PrinterCallback; first and second are forwarded in that
    * order.
    */
   public final void sendPairWithCallback(String first, String second, StatusCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).sendPairWithCallback(this.handle, first, second, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Same hand-built transaction as close, with code 21 and the handle as the only argument; a
    * service-side exception from readException propagates.
    */
   public final void resetPrinter() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            int currentHandle = this.handle;
            PrinterServiceProxy proxy = (PrinterServiceProxy) current;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.imin.printer.INeoPrinterService");
               data.writeInt(currentHandle);
               if (!proxy.remote.transact(21, data, reply, 0)) {
                  int state = NeoPrinterServiceStub.defaultState;
               }
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The raw List is forwarded as given; its element types are not checked here.
    */
   public final void sendListWithCallback(String text, List list, StatusCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).sendListWithCallback(this.handle, text, list, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }
   }

   /**
    * Binds the printer service app with an explicit intent, on the application context that
    * unbindService uses; PrinterConnection takes the handle once the service is connected.
    * Returns false when the context or connection is missing or the service cannot be bound.
    */
   public final boolean bindService(Context context) {
      PrinterConnection currentConnection = this.connection;
      if (context == null || currentConnection == null) {
         return false;
      }
      // Keeping the application context avoids holding an Activity, and it is the same context
      // that unbindService unbinds from.
      this.context = context.getApplicationContext();
      // The explicit package is required, because the platform rejects implicit service intents in
      // bindService with IllegalArgumentException.
      Intent intent = new Intent(SERVICE_ACTION).setPackage(SERVICE_PACKAGE);
      // BIND_AUTO_CREATE starts the service if it is not running; true means only that the bind
      // was accepted, and service is still null until the connection callback runs.
      return this.context.bindService(intent, currentConnection, Context.BIND_AUTO_CREATE);
   }

   /**
    * Unbinds the connection from the application context of the given context, which matches the
    * context bindService used; this method does not itself clear service or handle.
    */
   public final void unbindService(Context context) {
      PrinterConnection currentConnection = this.connection;
      if (context != null && currentConnection != null) {
         Log.d("NeoPrinterLibrary_NeoPrinterManager", context.getPackageName() + " unBindService!");
         // The platform throws IllegalArgumentException if this connection is not currently bound
         // on that context, for example when bindService returned false.
         context.getApplicationContext().unbindService(currentConnection);
         return;
      }
      // With a null context or connection nothing is unbound, and only this error is logged.
      Log.e("NeoPrinterLibrary_NeoPrinterManager", "unBindService parameter must be not null!");
   }

   /**
    * Hand-built transaction with code 38; this class tracks no buffer state, so enterBuffer,
    * exitBuffer and commitBuffer are each sent in whatever order they are called.
    */
   public final void enterBuffer() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            int currentHandle = this.handle;
            PrinterServiceProxy proxy = (PrinterServiceProxy) current;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.imin.printer.INeoPrinterService");
               data.writeInt(currentHandle);
               if (!proxy.remote.transact(38, data, reply, 0)) {
                  int state = NeoPrinterServiceStub.defaultState;
               }
               // A service-side exception in the reply propagates to the caller, as in close.
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends the int as given; getPrintSpeed reads the value back with a -1 fallback.
    */
   public final void setPrintSpeed(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setPrintSpeed(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Boolean toggle forwarded with the handle, like setDoubleHeight.
    */
   public final void setDoubleWidth(boolean enabled) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setDoubleWidth(this.handle, enabled);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The int is forwarded as given; feedLines is the two-argument variant.
    */
   public final void feedPaper(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).feedPaper(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends the int as given; getPrinterMode reads the value back with a -1 fallback.
    */
   public final void setPrinterMode(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setPrinterMode(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setDoubleHeight(boolean enabled) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setDoubleHeight(this.handle, enabled);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The proxy takes content before the handle, unlike most proxy methods, and this call passes
    * width, height and text position directly instead of relying on the separate barcode setters.
    */
   public final void printBarcode(String content, int type, int width, int height, int textPosition) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printBarcode(content, this.handle, type, width, height, textPosition);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   public final void setColumnWidth(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setColumnWidth(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The boolean and the callback are both forwarded; the result arrives only through the
    * callback.
    */
   public final void requestSelfCheck(boolean enabled, PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestSelfCheck(this.handle, enabled, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends the int as given; nothing is checked here.
    */
   public final void cutPaper(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).cutPaper(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Takes an int, not a boolean, and forwards it unchanged.
    */
   public final void setUnderline(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setUnderline(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Code 39 transaction, built exactly like enterBuffer.
    */
   public final void exitBuffer() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            int currentHandle = this.handle;
            PrinterServiceProxy proxy = (PrinterServiceProxy) current;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.imin.printer.INeoPrinterService");
               data.writeInt(currentHandle);
               if (!proxy.remote.transact(39, data, reply, 0)) {
                  int state = NeoPrinterServiceStub.defaultState;
               }
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Code 35 transaction with the handle only; readException surfaces service-side failures to the
    * caller.
    */
   public final void commitBuffer() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            int currentHandle = this.handle;
            PrinterServiceProxy proxy = (PrinterServiceProxy) current;
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
               data.writeInterfaceToken("com.imin.printer.INeoPrinterService");
               data.writeInt(currentHandle);
               if (!proxy.remote.transact(35, data, reply, 0)) {
                  int state = NeoPrinterServiceStub.defaultState;
               }
               reply.readException();
            } finally {
               reply.recycle();
               data.recycle();
            }
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends the int as given.
    */
   public final void setCharacterSpacing(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setCharacterSpacing(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends the int as given; no mapping is done here.
    */
   public final void setCodePage(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setCodePage(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Single-side form of setMargins, forwarded unchanged.
    */
   public final void setLeftMargin(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setLeftMargin(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Single-side form of setMargins, forwarded unchanged.
    */
   public final void setRightMargin(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setRightMargin(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Empty string fallback, as with the other string getters.
    */
   public final String getServiceVersion() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getServiceVersion(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return "";
   }

   /**
    * Six values forwarded after the handle in parameter order: content, size, error level, left
    * margin, version, alignment.
    */
   public final void printQrCode(String content, int size, int errorLevel, int leftMargin, int version, int alignment) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printQrCode(this.handle, content, size, errorLevel, leftMargin, version, alignment);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Boolean toggle forwarded with the handle.
    */
   public final void setUpsideDown(boolean enabled) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setUpsideDown(this.handle, enabled);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Empty string fallback, as with the other string getters.
    */
   public final String getThermalHeadInfo() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getThermalHeadInfo(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return "";
   }

   /**
    * The public order is align then text, but the proxy receives text, handle, align; keep the two
    * orders matched when editing either side.
    */
   public final void printTextWithAlign(int align, String text) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printTextWithAlign(text, this.handle, align);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Float scale forwarded unchanged; no bounds are checked.
    */
   public final void setLineScale(float scale) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setLineScale(this.handle, scale);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Returns false when service is null or the call throws, so false alone does not show that the
    * printer was actually asked.
    */
   public final boolean isPrinterReady() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).isPrinterReady(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return false;
   }

   /**
    * The proxy receives text, then handle, then size and style.
    */
   public final void printTextWithFont(String text, int size, int style) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printTextWithFont(text, this.handle, size, style);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Float scale forwarded unchanged, like setLineScale.
    */
   public final void setCharScale(float scale) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setCharScale(this.handle, scale);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Empty list fallback, like getDeviceList.
    */
   public final ArrayList getSupportedPaperList() {
      ArrayList list = new ArrayList();
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getSupportedPaperList(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return list;
   }

   /**
    * Same six-value order as printQrCode.
    */
   public final void printDoubleQrCode(String content, int size, int errorLevel, int leftMargin, int version, int alignment) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printDoubleQrCode(this.handle, content, size, errorLevel, leftMargin, version, alignment);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends the int as given.
    */
   public final void setTextRotation(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setTextRotation(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Empty list fallback, like getDeviceList.
    */
   public final ArrayList getPrinterInfoList() {
      ArrayList list = new ArrayList();
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getPrinterInfoList(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return list;
   }

   /**
    * The proxy takes the Bitmap before the handle.
    */
   public final void printBitmap(Bitmap bitmap) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printBitmap(bitmap, this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Boolean toggle forwarded with the handle.
    */
   public final void setPaperCheckEnabled(boolean enabled) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setPaperCheckEnabled(this.handle, enabled);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Empty list fallback, like getDeviceList.
    */
   public final ArrayList getCommandList() {
      ArrayList list = new ArrayList();
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getCommandList(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return list;
   }

   /**
    * Bitmap, then handle, then align in the proxy call.
    */
   public final void printBitmapAligned(Bitmap bitmap, int align) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printBitmapAligned(bitmap, this.handle, align);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Takes an int, not a boolean, and forwards it unchanged.
    */
   public final void setInverse(int value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setInverse(this.handle, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * -1 fallback as in getPrinterStatus.
    */
   public final int getPrintDensity() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getPrintDensity(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return -1;
   }

   /**
    * The four parallel arrays are forwarded as given; their lengths are not compared here, so, for
    * example, three texts with two widths reach the service unchanged.
    */
   public final void printColumnsText(String[] texts, int[] widths, int[] aligns, int[] sizes) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printColumnsText(this.handle, texts, widths, aligns, sizes);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The path string is forwarded without any file check on this side.
    */
   public final void setFontPath(String path) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setFontPath(this.handle, path);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Registers the callback through the service, not locally; when service is null nothing is
    * kept.
    */
   public final void setPrintCallback(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setPrintCallback(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Same parallel-array rule as printColumnsText.
    */
   public final void printColumnsString(String[] texts, int[] widths, int[] aligns, int[] sizes) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printColumnsString(this.handle, texts, widths, aligns, sizes);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Sends the flag to the service; isBufferEnabled reads it back from the service rather than
    * from a local copy.
    */
   public final void setBufferEnabled(boolean enabled) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setBufferEnabled(this.handle, enabled);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * -1 fallback as in getPrinterStatus.
    */
   public final int getPrintSpeed() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getPrintSpeed(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return -1;
   }

   /**
    * Six values after the handle: content, width, height, columns, error level, alignment.
    */
   public final void printPdf417(String content, int width, int height, int columns, int errorLevel, int alignment) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printPdf417(this.handle, content, width, height, columns, errorLevel, alignment);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Asks the service each time; false may also mean there is no service or the call threw.
    */
   public final boolean isBufferEnabled() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).isBufferEnabled(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return false;
   }

   /**
    * Empty list fallback, like getDeviceList.
    */
   public final ArrayList getStatusList() {
      ArrayList list = new ArrayList();
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getStatusList(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return list;
   }

   /**
    * left is sent before right.
    */
   public final void printTwoColumns(String left, String right) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printTwoColumns(this.handle, left, right);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Answers through the callback; skipped while service is null.
    */
   public final void requestServiceVersion(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestServiceVersion(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Content goes before the handle, then size and alignment.
    */
   public final void printQrCodeSimple(String content, int size, int alignment) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printQrCodeSimple(content, this.handle, size, alignment);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Answers through the callback; skipped while service is null.
    */
   public final void requestThermalHeadInfo(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestThermalHeadInfo(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Eight values after the handle, in parameter order from content to alignment.
    */
   public final void printTwoDimensionalCode(String content, int type, int size, int errorLevel, int leftMargin, int version, int width, int alignment) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printTwoDimensionalCode(this.handle, content, type, size, errorLevel, leftMargin, version, width, alignment);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Uses a StatusCallback; skipped entirely while service is null.
    */
   public final void sendTextWithCallback(String text, StatusCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).sendTextWithCallback(this.handle, text, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Content goes before the handle, like printBarcode, without a text position.
    */
   public final void printBarcodeSimple(String content, int type, int width, int height) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printBarcodeSimple(content, this.handle, type, width, height);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Unlike the other list getters, this falls back to null rather than an empty list, so callers
    * must null-check the result.
    */
   public final ArrayList queryList(String key) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).queryList(this.handle, key);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return null;
   }

   /**
    * Forwards the text with the handle unchanged.
    */
   public final void printText(String text) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printText(this.handle, text);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Falls back to null, unlike the other string getters, which fall back to an empty string.
    */
   public final String queryValue(String key) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).queryValue(this.handle, key);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return null;
   }

   /**
    * The public order is style then text; the proxy receives text, handle, style.
    */
   public final void printTextWithStyle(int style, String text) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printTextWithStyle(text, this.handle, style);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Answers through the callback; skipped while service is null.
    */
   public final void requestDensity(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestDensity(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Forwards the text with the handle unchanged.
    */
   public final void printTextLine(String text) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printTextLine(this.handle, text);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Answers through the callback; skipped while service is null.
    */
   public final void requestSpeed(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestSpeed(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The public order is spacing then text; the proxy receives text, handle, spacing.
    */
   public final void printTextWithSpacing(int spacing, String text) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printTextWithSpacing(text, this.handle, spacing);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Answers through the callback; skipped while service is null.
    */
   public final void requestPrinterMode(PrinterCallback callback) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).requestPrinterMode(this.handle, callback);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * The public order is cols then str; the proxy receives str, handle, cols.
    */
   public final void printTextWrapped(int cols, String str) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).printTextWrapped(str, this.handle, cols);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * -1 fallback as in getPrinterStatus.
    */
   public final int getPrinterMode() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getPrinterMode(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return -1;
   }

   /**
    * key is sent before value, after the handle; neither is checked here.
    */
   public final void setProperty(String key, String value) {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).setProperty(this.handle, key, value);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }

   /**
    * Empty list fallback, like getDeviceList.
    */
   public final ArrayList getUsbDeviceList() {
      ArrayList list = new ArrayList();
      NeoPrinterService current = service;
      if (current != null) {
         try {
            return ((PrinterServiceProxy) current).getUsbDeviceList(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }
      }

      return list;
   }

   /**
    * Sends only the handle; like every wrapper it is silently dropped while service is null, so it
    * has effect only once binding has completed and onServiceBound has set the handle.
    */
   public final void initPrinter() {
      NeoPrinterService current = service;
      if (current != null) {
         try {
            ((PrinterServiceProxy) current).initPrinter(this.handle);
         } catch (RemoteException e) {
            e.printStackTrace();
         }

      }
   }
}
