package com.melnetro.worldtalk.data;

/**
 * One entry of the "server_prompt_test" config. The parsed list is only stored; no caller reads
 * a field of it yet.
 */
public class ServerPrompt {
}
