package rewards;

/** The first commit's name for rewards.YardRewardsProcessor, as ReservationRepositoryFactory names it. */
public interface RewardsProcessor extends YardRewardsProcessor {}
