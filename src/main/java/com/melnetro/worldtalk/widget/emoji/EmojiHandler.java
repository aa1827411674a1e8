/*
 * SAX handler that collects the trimmed text of each string element into a list, in document
 * order. startDocument creates a new list for each parse. Element content is buffered only while
 * the current tag is string, and it is saved when that element ends. getEmojis returns null until
 * a parse has started.
 */
package com.melnetro.worldtalk.widget.emoji;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 解析表情XML，把每个string元素的内容一个个的保存到list中
 */
public class EmojiHandler extends DefaultHandler {
    private static final String TAG = "EmojiHandler";

    private List<String> emojis;
    private String currentTag;
    private final StringBuilder text = new StringBuilder();

    public List<String> getEmojis() {
        return emojis;
    }

    @Override
    public void startDocument() throws SAXException {
        emojis = new ArrayList<>();
    }

    @Override
    public void endDocument() throws SAXException {
    }

    @Override
    public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
        // Each start tag clears the buffer, so a string element holding child elements keeps only
        // the text after its last child starts.
        currentTag = qName;
        text.setLength(0);
    }

    @Override
    public void characters(char[] ch, int start, int length) throws SAXException {
        if("string".equals(currentTag)){
            text.append(ch, start, length);
        }
    }

    @Override
    public void endElement(String uri, String localName, String qName) throws SAXException {
        // An empty element adds nothing, but a whitespace-only element passes this check and adds
        // an empty string after trimming.
        if("string".equals(currentTag) && text.length() > 0){
            emojis.add(text.toString().trim());
        }
        text.setLength(0);
        currentTag = null;
    }
}
