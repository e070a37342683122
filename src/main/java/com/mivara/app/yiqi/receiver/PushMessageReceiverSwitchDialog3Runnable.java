/*
 * Defers a call. It holds a PushMessageReceiver and eight strings fixed at construction and, when
 * run, hands them in the same order to the receiver's _lambda$switchDialog$3$PushMessageReceiver
 * method.
 */
package com.mivara.app.yiqi.receiver;

public final class PushMessageReceiverSwitchDialog3Runnable implements Runnable {
   public final PushMessageReceiver receiver;
   public final String arg1;
   public final String arg2;
   public final String arg3;
   public final String arg4;
   public final String arg5;
   public final String arg6;
   public final String arg7;
   public final String arg8;

   public PushMessageReceiverSwitchDialog3Runnable(PushMessageReceiver receiver, String arg1, String arg2, String arg3, String arg4, String arg5, String arg6, String arg7, String arg8) {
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
      // The strings go through unchanged, nulls included, on whichever thread runs this. A null
      // receiver fails here rather than in the constructor.
      this.receiver._lambda$switchDialog$3$PushMessageReceiver(this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8);
   }
}
