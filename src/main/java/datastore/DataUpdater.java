package datastore;

public interface DataUpdater {
   /**
    * Continuation-passing form: the Object return holds either the result or a suspension marker.
    */
   Object update(o8.p_2 transform, g8.e_2 continuation);
}
