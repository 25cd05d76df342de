package datastore;

public interface DataStoreActor extends M.b_2 {
   Storage getStorage();

   Object updateData(o8.p_2 transform, g8.e_2 continuation);

   /**
    * Continuation-passing form: the Object return holds either the result or a suspension marker.
    */
   Object handleRead(o8.q_2 handler, g8.e_2 continuation);
}
