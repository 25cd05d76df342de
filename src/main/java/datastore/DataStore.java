package datastore;

public interface DataStore {
   O9.d_2 getDataFlow();

   /**
    * Continuation-passing form: the Object return holds either the result or a suspension marker.
    */
   Object updateData(o8.p_2 transform, g8.e_2 continuation);
}
