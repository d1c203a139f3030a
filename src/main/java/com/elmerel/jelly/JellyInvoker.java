package com.elmerel.jelly;

import java.net.URL;

import org.apache.commons.jelly.JellyContext;
import org.apache.commons.jelly.JellyException;
import org.apache.commons.jelly.XMLOutput;

/** Runs a Jelly script in a given context, so that its tags
 * see the variables that the caller set there. The output of
 * the script is discarded.
 */
public class JellyInvoker
{
    /** Runs the Jelly script at the given URL in the given context.
     */
    public void processScript( final URL url,
                               final JellyContext context )
        throws JellyException
    {
        // The dummy output swallows whatever the script writes. Only the tags' effects, such as
        // variables set in the context, remain afterwards.
        context.runScript( url, XMLOutput.createDummyXMLOutput() );
    }

}
