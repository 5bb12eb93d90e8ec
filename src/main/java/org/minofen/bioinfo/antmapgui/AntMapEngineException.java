package org.minofen.bioinfo.antmapgui;

/**
 * Checked exception whose message is meant for the user when a request is refused.
 */
public class AntMapEngineException extends Exception{

  /**
   * Constructs an <code>AntMapEngineException</code> with the specified detail message.
   * @param message message
   */
  public AntMapEngineException(String message){
    super(message);
  }

}
