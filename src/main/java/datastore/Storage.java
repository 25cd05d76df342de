package datastore;

public interface Storage {
   O9.d_2 getFlow();

   /**
    * Continuation-passing form: the Object return holds either the result or a suspension marker.
    */
   Object readData(g8.e_2 continuation);

   Object prepareFile(g8.e_2 continuation);

   Object writeData(o8.l_2 block, g8.e_2 continuation);

   Object updateStoredData(o8.p_2 block, g8.e_2 continuation);
}
