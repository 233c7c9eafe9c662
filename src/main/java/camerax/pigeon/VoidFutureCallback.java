package camerax.pigeon;

/**
 * Passes the outcome of a future on to a {@code ResultCallback}.
 */
public final class VoidFutureCallback implements c8.a_2{
    public final CameraApi.ResultCallback reply;

    public VoidFutureCallback(VoidResultCallback callback) {
        super();
        reply = callback;
    }

     @Override
     public void onFailure(Throwable t){
         reply.error(t);
     }

     /**
      * The future's result is discarded; Dart only learns that it completed.
      */
     @Override
     public void onSuccess(Object result){
         reply.success(null);
     }
}
