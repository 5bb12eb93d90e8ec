package org.minofen.bioinfo.antmapgui;

public class AntMapInfo{
  private String name = "AntMap";
  private String version = "1.1";
  private String copyright =
    "(c) 2004 Example Research Institute";
  private String webAddress = "http://software.example/antmap";
  private String contactAddress = "contact@mail.example";
  /**
   * The notice starts with a newline, so it always begins on a fresh line after whatever text is
   * placed before it.
   */
  private String gplNotice =
    "\n"+
    "AntMap comes with ABSOLUTELY NO WARRANTY; for details select \"About GPL\"\n"+
    "from the Help menu. This is free software, and you are welcome to redistribute it\n"+
    "under certain conditions; select \"About GPL\" for details."
    ;
  
  public String getName(){return name;}
  public String getVersion(){return version;}
  public String getCopyright(){return copyright;}
  public String getWebAddress(){return webAddress;}
  public String getContactAddress(){return contactAddress;}
  public String getGplNotice(){return gplNotice;}
}
