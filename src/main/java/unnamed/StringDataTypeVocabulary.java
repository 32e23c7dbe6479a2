package unnamed;

import com.ctc.wstx.shaded.msv.relaxng_datatype.Datatype;
import com.ctc.wstx.shaded.msv_core.datatype.xsd.StringType;
import com.ctc.wstx.shaded.msv_core.reader.IgnoreState;
import com.ctc.wstx.shaded.msv_core.reader.State;
import com.ctc.wstx.shaded.msv_core.reader.datatype.DataTypeVocabulary;
import com.ctc.wstx.shaded.msv_core.util.StartTagInfo;

/**
 * Maps every type name, known or not, to the one StringType instance, and ignores this
 * vocabulary's top-level elements through an IgnoreState.
 */
public final class StringDataTypeVocabulary implements DataTypeVocabulary {
	@Override
	public final Datatype getType(final String typeName) {
		return StringType.theInstance;
	}

	@Override
	public final State createTopLevelReaderState(final StartTagInfo tag) {
		return new IgnoreState();
	}
}
