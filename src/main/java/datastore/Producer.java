package datastore;

public interface Producer extends M.b_2 {
   /**
    * Continuation-passing form: the Object return holds either the result or a suspension marker.
    */
   Object produce(g8.e_2 continuation);
}
