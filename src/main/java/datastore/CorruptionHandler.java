package datastore;

public interface CorruptionHandler {
   /**
    * Continuation-passing form: the Object return holds either the result or a suspension marker.
    */
   Object handleCorruption(M.c_2 exception, g8.e_2 continuation);
}
