package javax.microedition.lcdui;

/**
 * Only a type name for Graphics.setFont and getFont, which ignore it; text is drawn with LabelTTF.
 */
public class Font {
}
