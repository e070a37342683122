/*
 * Defers a call. It keeps a MyReceiver and eight strings given to the constructor and, when run,
 * passes them in the same order to the receiver's _lambda$switchDialog$2$MyReceiver method.
 */
package com.mivara.app.yiqi.receiver;

public final class MyReceiverSwitchDialog2Runnable implements Runnable {
   public final MyReceiver receiver;
   public final String arg1;
   public final String arg2;
   public final String arg3;
   public final String arg4;
   public final String arg5;
   public final String arg6;
   public final String arg7;
   public final String arg8;

   public MyReceiverSwitchDialog2Runnable(MyReceiver receiver, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {
      super();
      this.receiver = receiver;
      this.arg1 = arg1;
      this.arg2 = arg2;
      this.arg3 = arg3;
      this.arg4 = arg4;
      this.arg5 = arg5;
      this.arg6 = arg6;
      this.arg7 = arg7;
      this.arg8 = arg8;
   }

   @Override
   public final void run() {
      // Runs on whichever thread executes this runnable. A null receiver fails here, not at
      // construction.
      receiver._lambda$switchDialog$2$MyReceiver(arg1, arg2, arg3, arg4, arg5, arg6, arg7, arg8);
   }
}
