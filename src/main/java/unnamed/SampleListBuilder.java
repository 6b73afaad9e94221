/*
 * Turns a row's sample bytes into PerfSample lists. It builds either a single start sample, or one
 * sample per 16 bytes with filler samples wherever consecutive samples lie more than 150 apart.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import portal.publishers.Table;
import syviza.definition.ProtocolColumns;

final class SampleListBuilder implements RowListBuilder
{
	SampleListBuilder(Host host)
	{
	}

	// Creates the initial sample of a row
	public final List build(Table source, int row)
	{
		byte[] sourceBytes = ((ByteArrayKey)source.getValue(row, ProtocolColumns.sampleBytes)).getBytes();
		List results = new ArrayList();
		results.add(new PerfSample(0L, sourceBytes, 0));
		return results;
	}

	// Creates one sample per 16 bytes, filling gaps between samples with intermediate ones
	public final List build(Object take, List skip, Table source, int row)
	{
		PerfSample previousSample = (PerfSample)take;
		byte[] sourceBytes = ((ByteArrayKey)source.getValue(row, ProtocolColumns.sampleBytes)).getBytes();
		// Times are offset from the first skipped sample, or from 0 when skip is empty.
		long baseTime = 0L;
		if(skip.size() > 0)
		{
			PerfSample first = (PerfSample)skip.get(0);
			baseTime = first.time;
		}
		ArrayList results = new ArrayList();	
		for(int i = 0; i < sourceBytes.length; i += 16)
		{
			PerfSample sample = new PerfSample(baseTime, sourceBytes, i);
			// Fillers step by 100 but start no earlier than 90000 before the new sample. For
			// example, a previous sample at 0 and a next one at 400 add fillers at 100, 200 and
			// 300. A null take adds no fillers before the first sample.
			while(previousSample != null && previousSample.time + 150L < sample.time) 
			{
				previousSample = new PerfSample(baseTime, Math.max(previousSample.time + 100L,
						sample.time -  90000L));
				results.add(previousSample);
			}
			results.add(sample);
			previousSample = sample;
		}
		return results;
	}
}
