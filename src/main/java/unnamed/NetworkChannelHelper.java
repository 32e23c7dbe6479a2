/*
 * Static wrappers around JDK networking calls: building an SNIHostName, setting boolean socket or
 * datagram channel options, and creating a LongAdder.
 */
package unnamed;

import java.io.IOException;
import java.net.SocketOption;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SocketChannel;
import java.util.concurrent.atomic.LongAdder;

import javax.net.ssl.SNIHostName;

public abstract class NetworkChannelHelper {

    /**
     * SNIHostName's constructor throws if the name is null or is not a valid host name, so this
     * helper does too.
     */
    public static SNIHostName createSniHostName(String s){
        return new SNIHostName(s);
    }

    public static void doNothing(){
        //nothing
    }

    public static void setSocketTrueOption(SocketChannel socketChannel, SocketOption option) throws IOException{
        socketChannel.setOption(option,true);
    }

    public static void setDatagramOption(DatagramChannel datagramChannel, SocketOption option, Boolean value) throws IOException{
        datagramChannel.setOption(option,value);
    }

    /**
     * Creates a new long adder.
     * @return LongAdder instance.
     */
    public static LongAdder newLongAdder()
    {
            return new LongAdder();
    }
}
